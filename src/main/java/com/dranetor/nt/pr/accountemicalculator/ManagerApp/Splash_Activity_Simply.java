/*
 * Keeps the ad settings in public static fields that every AdManager call shares and that outlive
 * the activity. On creation it runs one interstitial step through AdManager and closes itself when
 * that step reports it has finished. The network slots set the order in which networks are tried,
 * and the ids feed AdManager. The switches and counters decide whether a step shows an ad at all.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. Its static fields are the ad settings that AdManager reads. AdManager
 * copies the ad unit ids into its own arrays once, when the class is first initialized.
 */
public class Splash_Activity_Simply extends Activity {

    // Networks: "Google", "Facebook", "Custom" or "None"
    public static String firstAdNetwork = "Google";
    /**
     * Slots are tried from first to fourth, each only after the one before it fails. A "None" slot
     * is skipped in that fallback. With adRotationEnabled, each call takes just one slot, and a
     * "None" slot then shows nothing.
     */
    public static String secondAdNetwork = "Facebook";
    public static String thirdAdNetwork = "Custom";
    public static String fourthAdNetwork = "None";

    /**
     * A separate order used only by the exit flow, with the same rules as the slots above.
     */
    public static String firstExitAdNetwork = "Google";
    public static String secondExitAdNetwork = "Facebook";
    public static String thirdExitAdNetwork = "Custom";
    public static String fourthExitAdNetwork = "None";

    // Ad unit ids
    public static String googleBannerId1 = "google-banner-1";
    /**
     * Google ids come in threes and Facebook ids in sixes; successive Google banners use ids 1, 2
     * and 3 in turn.
     */
    public static String googleBannerId2 = "google-banner-2";
    public static String googleBannerId3 = "google-banner-3";
    public static String googleNativeId1 = "google-native-1";
    public static String googleNativeId2 = "google-native-2";
    public static String googleNativeId3 = "google-native-3";
    public static String googleInterstitialId1 = "google-interstitial-1";
    public static String googleInterstitialId2 = "google-interstitial-2";
    public static String googleInterstitialId3 = "google-interstitial-3";
    public static String spareGoogleId1 = "google-spare-1";
    public static String spareGoogleId2 = "google-spare-2";
    public static String spareGoogleId3 = "google-spare-3";
    public static String appOpenAdId = "google-app-open";
    public static String facebookBannerId1 = "facebook-banner-1";
    public static String facebookBannerId2 = "facebook-banner-2";
    public static String facebookBannerId3 = "facebook-banner-3";
    public static String facebookBannerId4 = "facebook-banner-4";
    public static String facebookBannerId5 = "facebook-banner-5";
    public static String facebookBannerId6 = "facebook-banner-6";
    public static String facebookNativeId1 = "facebook-native-1";
    public static String facebookNativeId2 = "facebook-native-2";
    public static String facebookNativeId3 = "facebook-native-3";
    public static String facebookNativeId4 = "facebook-native-4";
    public static String facebookNativeId5 = "facebook-native-5";
    public static String facebookNativeId6 = "facebook-native-6";
    public static String facebookInterstitialId1 = "facebook-interstitial-1";
    public static String facebookInterstitialId2 = "facebook-interstitial-2";
    public static String facebookInterstitialId3 = "facebook-interstitial-3";
    public static String facebookInterstitialId4 = "facebook-interstitial-4";
    public static String facebookInterstitialId5 = "facebook-interstitial-5";
    public static String facebookInterstitialId6 = "facebook-interstitial-6";
    public static String spareFacebookId1 = "facebook-spare-1";
    public static String spareFacebookId2 = "facebook-spare-2";
    public static String spareFacebookId3 = "facebook-spare-3";
    public static String spareFacebookId4 = "facebook-spare-4";
    public static String spareFacebookId5 = "facebook-spare-5";
    public static String spareFacebookId6 = "facebook-spare-6";

    // Switches
    public static boolean adRotationEnabled = false;
    public static boolean appOpenAdEnabled = false;
    /**
     * When false, startExitFlow runs its callback at once and never creates its exit dialog.
     */
    public static boolean exitAdsEnabled = true;
    public static boolean hideAdLoadingDialog = false;
    /**
     * True gives a 50 dp Facebook banner, false a 90 dp one.
     */
    public static boolean smallFacebookBanner = true;

    // An interstitial shows when the countdown equals the interval (or the interval is 0)
    public static int interstitialInterval = 3;
    /**
     * With 3 and 3, the first step shows an ad, the next three do not and the fifth does. The
     * countdown runs 3, 2, 1, 0 and back to 3, so an ad comes once every interval + 1 steps.
     */
    public static int interstitialCountdown = 3;
    public static int exitAdInterval = 2;
    /**
     * Likewise for exits: with 2 and 2, the countdown stands at 1 after the first exit ad, and ads
     * fall on exit steps 1 and 4.
     */
    public static int exitAdCountdown = 2;
    // 0: the next Google interstitial is the app open ad, 1: the full screen ad
    public static int appOpenAdTurn = 0;

    // The custom ad: its link, and its banner images as a JSON array
    public static String customAdUrl = "https://www.example.com/";
    /**
     * An empty array, or text that is not a JSON array, gives no custom banner, and the container
     * is then hidden.
     */
    public static String customBannerImageUrls = "[\"https://www.example.com/banner1.png\", \"https://www.example.com/banner2.png\"]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback comes whether or not an ad showed, possibly only after a load and a close,
        // so the splash always closes after this one step.
        AdManager.getInstance(this).startInterstitialFlow(new AdManager.FlowCallback() {
            @Override
            public void onFlowFinished() {
                finish();
            }
        });
    }
}
