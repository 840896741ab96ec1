package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize. getCurrentOrientationAnchoredAdaptiveBannerAdSize gives
 * the anchored adaptive size for a width in dp: here 15% of it in height, kept between 50 and 90
 * dp.
 */
public final class AdSize {

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The SDK picks the adaptive height itself, while this stub takes 15% of the width, e.g.
        // 360 dp gives 54.
        return new AdSize(Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
