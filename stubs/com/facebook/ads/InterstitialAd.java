package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

/**
 * Stand-in for Facebook Audience Network's InterstitialAd. isAdLoaded() is true from a
 * successful load until show(), which opens the test creative in a full-screen dialog on the
 * context and reports onInterstitialDisplayed, then onInterstitialDismissed when it is closed.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig loadAdConfig) {
        adListener = loadAdConfig.adListener;
        AdStandIn.deliver(placementId, () -> {
            loaded = true;
            adListener.onAdLoaded(this);
        }, () -> adListener.onError(this, new AdError("No placement id")));
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // The SDK shows the interstitial in its own activity, while this stub opens a dialog on
        // the context, which must be an Activity, and never calls onLoggingImpression or
        // onAdClicked.
        AdStandIn.showFullScreen((Activity) context, placementId,
                () -> adListener.onInterstitialDisplayed(this),
                () -> adListener.onInterstitialDismissed(this));
        return true;
    }

    public static class InterstitialLoadAdConfig {

        final InterstitialAdListener adListener;

        InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }
}
