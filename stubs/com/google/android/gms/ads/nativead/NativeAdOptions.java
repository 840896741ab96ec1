package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' NativeAdOptions, built by NativeAdOptions.Builder().build().
 */
public class NativeAdOptions {

    NativeAdOptions() {
    }

    public static class Builder {

        /**
         * This builder takes no settings, unlike the SDK's.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
