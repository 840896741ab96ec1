package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for Google Mobile Ads' NativeAd. A loaded ad carries the test creative: its headline
 * names the ad unit id, its call to action is one short word, and every other asset is null.
 * Tests may make their own, or subclass it for other assets.
 */
public class NativeAd {

    private final String headline;
    private final String callToAction;

    /**
     * The SDK's NativeAd is abstract and comes only from a loader, while this stub can be
     * constructed directly.
     */
    public NativeAd(String headline) {
        this(headline, null);
    }

    public NativeAd(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    /**
     * An image asset, such as the icon.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /**
     * Hears onNativeAdLoaded when a native ad has loaded.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
