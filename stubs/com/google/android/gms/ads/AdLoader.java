package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import standin.AdStandIn;

/**
 * Stand-in for Google Mobile Ads' native AdLoader, built by AdLoader.Builder(context, adUnitId)
 * with forNativeAd, withAdListener and withNativeAdOptions. loadAd loads: a native ad carrying the
 * test creative, with an "Install" call to action, reaches the on-loaded listener, or an empty ad
 * unit id reaches the ad listener's onAdFailedToLoad.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    /**
     * The request is ignored and only an empty ad unit id fails, while the SDK loads over the
     * network.
     */
    public void loadAd(AdRequest adRequest) {
        AdStandIn.deliver(adUnitId, () -> {
            if (onLoaded != null) {
                onLoaded.onNativeAdLoaded(new NativeAd(AdStandIn.creativeText(adUnitId), "Install"));
            }
        }, () -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The options are dropped here, while the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onLoaded, adListener);
        }
    }
}
