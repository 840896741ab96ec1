package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * Stand-in for Google Mobile Ads' BaseAdView, the banner view. loadAd loads: the listener set at
 * the time of the result hears onAdFailedToLoad for an empty ad unit id, or onAdLoaded once the
 * test creative fills the view at the ad size's height.
 */
public class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId = "";
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This stub lets the id be set again, while the SDK's view throws IllegalStateException when
     * the ad unit id is set a second time.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final String unitId = adUnitId;
        AdStandIn.deliver(unitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdStandIn.creative(getContext(), unitId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.heightDp * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            }
        });
    }
}
