package c3;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' ad size (shrunk name c3.h_2). a(context, width) gives the
 * anchored adaptive size for a width in dp: here 15% of it in height, kept between 50 and 90 dp.
 */
public final class h_2 {

    final int heightDp;

    private h_2(int heightDp) {
        this.heightDp = heightDp;
    }

    public static h_2 a(Context context, int widthDp) {
        return new h_2(Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
