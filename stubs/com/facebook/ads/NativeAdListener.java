package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's NativeAdListener: an AdListener that also hears when
 * the media is downloaded.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
