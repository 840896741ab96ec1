package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener. onAdFailedToLoad reports a failed load and
 * onAdLoaded a loaded one; this stand-in never raises onAdClicked, onAdClosed or onAdOpened.
 */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has onAdImpression, which this stub lacks.
     */
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
