package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError: why a load failed.
 */
public class AdError {

    private final String errorMessage;

    /**
     * This stub keeps only a message, while Audience Network's AdError also has an error code and
     * getErrorMessage.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
