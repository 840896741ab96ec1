package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdView: the banner view of BaseAdView.
 */
public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
