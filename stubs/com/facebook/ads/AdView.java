package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * Stand-in for Facebook Audience Network's AdView: a banner of the AdSize's height that
 * loadAd fills with the test creative, or reports onError for an empty placement id.
 */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density)));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Any non-empty placement id loads here without a network, and onLoggingImpression and
     * onAdClicked never fire, while the SDK loads over the network and reports impressions and
     * clicks.
     */
    public void loadAd(final AdViewLoadConfig loadAdConfig) {
        AdStandIn.deliver(placementId, () -> {
            removeAllViews();
            addView(AdStandIn.creative(getContext(), placementId));
            loadAdConfig.adListener.onAdLoaded(this);
        }, () -> loadAdConfig.adListener.onError(this, new AdError("No placement id")));
    }

    public static class AdViewLoadConfig {

        final AdListener adListener;

        AdViewLoadConfig(AdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class AdViewLoadConfigBuilder {

        private AdListener adListener;

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(adListener);
        }
    }
}
