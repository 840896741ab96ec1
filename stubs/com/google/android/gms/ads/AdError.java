package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError, given to
 * FullScreenContentCallback.onAdFailedToShowFullScreenContent when a full-screen ad cannot show.
 */
public class AdError {

    private final String message;

    /**
     * This stub keeps only a message, while the SDK's AdError also has a code and domain and
     * prints them in toString.
     */
    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
