package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import standin.AdStandIn;
import standin.FullScreenAdStandIn;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd. load hands the ad to the callback's onAdLoaded, or an
 * empty ad unit id to its onAdFailedToLoad; show(activity), from FullScreenAdStandIn, shows the ad
 * in a full-screen dialog.
 */
public class AppOpenAd extends FullScreenAdStandIn {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        // Context, request and orientation are ignored and only an empty ad unit id fails, while
        // the SDK loads over the network.
        AdStandIn.deliver(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id")));
    }

    /**
     * The app open ad's load callback: onAdFailedToLoad when the load fails, onAdLoaded with the
     * loaded ad.
     */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
