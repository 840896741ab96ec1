package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import standin.AdStandIn;
import standin.FullScreenAdStandIn;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. load hands the ad to the callback's onAdLoaded,
 * or an empty ad unit id to its onAdFailedToLoad; show(activity), from FullScreenAdStandIn, shows
 * the ad in a full-screen dialog.
 */
public class InterstitialAd extends FullScreenAdStandIn {

    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored and only an empty ad unit id fails, unlike the SDK's
        // network load.
        AdStandIn.deliver(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id")));
    }
}
