package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError, given to the load-failure callbacks.
 */
public class LoadAdError extends AdError {

    /**
     * The SDK's constructor also takes a code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
