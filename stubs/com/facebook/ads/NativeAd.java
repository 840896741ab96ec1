package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for Facebook Audience Network's NativeAd. A loaded ad carries the test creative:
 * its advertiser name names the placement id and its other assets are empty. Clicks on the views
 * registered for interaction reach onAdClicked until unregisterView.
 */
public class NativeAd implements Ad {

    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener adListener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * onMediaDownloaded never fires in this stub.
     */
    public void loadAd(NativeLoadAdConfig loadAdConfig) {
        adListener = loadAdConfig.adListener;
        AdStandIn.deliver(placementId, () -> {
            loaded = true;
            adListener.onAdLoaded(this);
        }, () -> adListener.onError(this, new AdError("No placement id")));
    }

    public String getAdvertiserName() {
        return loaded ? AdStandIn.creativeText(placementId) : null;
    }

    /**
     * These assets are always null in this stub, unlike the SDK's, so hasCallToAction is always
     * false.
     */
    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /**
     * Only click listeners are set here, while the SDK also fills mediaView and adIconView with
     * the ad's media and icon.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickViews) {
        unregisterView();
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> adListener.onAdClicked(this));
            clickableViews.add(clickView);
        }
    }

    public void unregisterView() {
        for (View clickView : clickableViews) {
            clickView.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public static class NativeLoadAdConfig {

        final NativeAdListener adListener;

        NativeLoadAdConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class NativeAdLoadConfigBuilder {

        private NativeAdListener adListener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(adListener);
        }
    }
}
