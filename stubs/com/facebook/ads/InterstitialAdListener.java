package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's InterstitialAdListener: an AdListener that also hears
 * when the interstitial is displayed and dismissed.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
