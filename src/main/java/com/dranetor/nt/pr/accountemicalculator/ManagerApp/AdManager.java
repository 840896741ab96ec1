/*
 * Chooses, loads and shows banner, native and full-screen ads, using the Google Mobile Ads SDK,
 * the com.facebook.ads SDK and a custom promo link, with network names, unit ids and switches read
 * from static fields on Splash_Activity_Simply. Each placement runs in one of two modes. In the
 * waterfall, an attempt counter picks the first, second, third or fourth configured network and
 * each reported failure moves it on. With adRotationEnabled set, four one-hot step flags pick one
 * network per call. Unit ids rotate through static arrays by static indexes, and prefetch methods
 * keep ready ads in instance fields that the show methods use first. Full-screen flows start
 * through startInterstitialFlow, startInterstitialFlowSimple or startExitFlow, which store the
 * callback, reset the counter and create the loading dialog that later callbacks dismiss.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.dranetor.nt.pr.accountemicalculator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * Used as a shared instance; the constructor and getInstance both write the static activity field,
 * so the Activity passed most recently is the one every load, show and dialog uses.
 */
public class AdManager {

    /**
     * Created on the first getInstance call and reused afterwards; nothing in this class clears
     * it.
     */
    public static AdManager instance;

    /**
     * Rotation position into nativePrefetchIds. Each picker reads the index, takes that entry and
     * advances it, wrapping to 0 after entry 2. prefetchNativeAd and showGoogleCardBanner share
     * this index, so both of them move the same position.
     */
    public static int nativePrefetchIndex = 0;
    /**
     * Rotation position into altNativePrefetchIds, shared by prefetchAltNativeAd and
     * showGoogleCardNative.
     */
    public static int altNativePrefetchIndex = 0;
    /**
     * Shared by prefetchFullScreenAd, showFullScreenAd and showGoogleInterstitialRetry; each of
     * them advances it whether or not it then loads.
     */
    public static int fullScreenLoadIndex = 0;
    /**
     * Shared by prefetchExitFullScreenAd and showExitFullScreenAd, both over exitLoadIds.
     */
    public static int exitLoadIndex = 0;
    /**
     * Shared by prefetchMainInterstitial and showFacebookInterstitial over the six
     * mainInterstitialIds; from 0, successive picks take entries 0, 1 and 2 and then wrap to 0.
     */
    public static int mainInterstitialIndex = 0;
    /**
     * Shared by prefetchExitInterstitial and showExitInterstitialAd over exitInterstitialIds, with
     * the same 0, 1, 2, wrap order.
     */
    public static int exitInterstitialIndex = 0;
    /**
     * Rotation positions for showGoogleBanner and showFacebookBanner; each banner call advances
     * its own index before creating the view.
     */
    public static int googleBannerIndex = 0;
    public static int facebookBannerIndex = 0;

    /**
     * One-hot rotation state for showCardBanner. While rotating, exactly one flag is 1 and names
     * the network slot the next call uses. The set methods below write all four flags to keep this
     * true. Step 1 starts at 1, so the first rotated call uses firstAdNetwork.
     */
    public static int cardStep1 = 1;
    public static int cardStep2 = 0;
    public static int cardStep3 = 0;
    public static int cardStep4 = 0;

    /**
     * One-hot rotation state for showNativeStepBanner, starting at the first network slot.
     */
    public static int nativeStep1 = 1;
    public static int nativeStep2 = 0;
    public static int nativeStep3 = 0;
    public static int nativeStep4 = 0;

    /**
     * One-hot rotation state for showInterstitialAd when adRotationEnabled is set, starting at the
     * first slot.
     */
    public static int interstitialStep1 = 1;
    public static int interstitialStep2 = 0;
    public static int interstitialStep3 = 0;
    public static int interstitialStep4 = 0;

    /**
     * One-hot rotation state for showExitAd over the four exit network slots.
     */
    public static int exitStep1 = 1;
    public static int exitStep2 = 0;
    public static int exitStep3 = 0;
    public static int exitStep4 = 0;

    /**
     * One-hot rotation state for showRowBanner, the rotated banner placement.
     */
    public static int rowStep1 = 1;
    public static int rowStep2 = 0;
    public static int rowStep3 = 0;
    public static int rowStep4 = 0;

    /**
     * Waterfall counters. 0 means the first configured network is being tried, 1 to 3 the second
     * to fourth, and 4 or more ends the waterfall. Each entry method resets its counter to 0, and
     * every failure callback increments it before calling the matching next method. cardAttempt is
     * used by both the card placement and the large native placement.
     */
    public int bannerAttempt = 0;
    public int cardAttempt = 0;
    public int interstitialAttempt = 0;
    public int spareAttempt = 0;
    public int exitAttempt = 0;

    /**
     * Full-screen dialog created by the interstitial flow starters. Ad callbacks dismiss it when
     * an ad appears or the flow ends. It is created even when hideAdLoadingDialog is set, only not
     * shown, so those dismiss calls still have an object.
     */
    public Dialog loadingDialog;

    // Ad Load Arrays
    public static String[] googleBannerIds;
    /**
     * Six Audience Network banner ids, rotated by facebookBannerIndex.
     */
    public static String[] facebookBannerIds;

    /**
     * Three Google native ids for the compact card, rotated by nativePrefetchIndex.
     */
    public static String[] nativePrefetchIds;
    public static String[] altNativePrefetchIds;

    public static String[] spareNativeIds;
    public static String[] spareBannerIds;

    /**
     * Hold the id chosen by the latest showFacebookNativeCard and showFacebookNativeCardAlt calls;
     * each call then builds its NativeAd from this field.
     */
    public String facebookCardUnitId = "";
    public String facebookCardAltUnitId = "";

    /**
     * Six Audience Network native ids; the compact card reads the first array and the large native
     * placement reads the alt array, each with its own index.
     */
    public static String[] facebookNativeIds;
    public static String[] facebookNativeAltIds;

    /**
     * Google interstitial ids for the main flow and for the exit flow; both arrays hold the same
     * three ids but rotate independently.
     */
    public static String[] fullScreenLoadIds;
    public static String[] exitLoadIds;
    /**
     * Audience Network interstitial ids for the main flow and the exit flow, each with six
     * entries.
     */
    public static String[] mainInterstitialIds;
    public static String[] exitInterstitialIds;

    public static String[] spareInterstitialIds;
    public static String[] spareRowIds;

    /**
     * Most recent Google native ad delivered by either prefetch method. Both card binders read it
     * and both prefetch methods overwrite it, so the compact and large layouts draw from one slot.
     */
    public com.google.android.gms.ads.nativead.NativeAd cachedNativeAd;
    /**
     * Loading dialog for the exit flow. startExitFlow creates it, and the exit ad callbacks
     * dismiss it, as does the end of the exit waterfall.
     */
    public Dialog exitDialog;
    /**
     * Static so the static helpers and every anonymous callback use the Activity most recently
     * given to getInstance or the constructor. Ads load and show against it, and dialogs are built
     * on it.
     */
    public static Activity activity;
    /**
     * Google interstitials kept ready by the prefetch methods. Null means nothing is cached, and
     * the show methods then load one on demand.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd fullScreenAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd exitFullScreenAd;
    /**
     * Audience Network interstitials. A non-null object may still be unloaded, so callers test
     * isAdLoaded as well as null.
     */
    public InterstitialAd mainInterstitial;

    public InterstitialAd exitInterstitial;
    /**
     * Cached app open ad. prefetchRewardedAd sets it, or the on-demand load in
     * showGoogleInterstitial does, and it is cleared when the ad is dismissed.
     */
    public AppOpenAd appOpenAd;

    /**
     * Set by the interstitial flow starters and invoked when the flow is over: after an ad is
     * dismissed, when no ad is due, when a "None" or "Custom" slot ends it, or when every network
     * has failed.
     */
    public FlowCallback flowCallback;

    /**
     * Set by startExitFlow and invoked when the exit flow is over, with or without an ad.
     */
    public ExitCallback exitCallback;

    /**
     * Rotation indexes for showFacebookNativeCard and showFacebookNativeCardAlt over the six-entry
     * native id arrays.
     */
    public static int facebookCardIndex = 0;
    public static int facebookCardAltIndex = 0;

    static {
        // Copies the ids from Splash_Activity_Simply when this class is first initialized. Values
        // assigned to those fields after that point do not reach these arrays.
        // altNativePrefetchIds and spareNativeIds hold the same three Google native ids as
        // nativePrefetchIds, and exitLoadIds the same ids as fullScreenLoadIds, each rotated
        // separately.
        googleBannerIds = new String[]{Splash_Activity_Simply.googleBannerId1, Splash_Activity_Simply.googleBannerId2,
                Splash_Activity_Simply.googleBannerId3};
        facebookBannerIds = new String[]{Splash_Activity_Simply.facebookBannerId1, Splash_Activity_Simply.facebookBannerId2,
                Splash_Activity_Simply.facebookBannerId3, Splash_Activity_Simply.facebookBannerId4,
                Splash_Activity_Simply.facebookBannerId5, Splash_Activity_Simply.facebookBannerId6};
        nativePrefetchIds = new String[]{Splash_Activity_Simply.googleNativeId1, Splash_Activity_Simply.googleNativeId2,
                Splash_Activity_Simply.googleNativeId3};
        altNativePrefetchIds = new String[]{Splash_Activity_Simply.googleNativeId1, Splash_Activity_Simply.googleNativeId2,
                Splash_Activity_Simply.googleNativeId3};
        spareNativeIds = new String[]{Splash_Activity_Simply.googleNativeId1, Splash_Activity_Simply.googleNativeId2,
                Splash_Activity_Simply.googleNativeId3};
        facebookNativeIds = new String[]{Splash_Activity_Simply.facebookNativeId1, Splash_Activity_Simply.facebookNativeId2,
                Splash_Activity_Simply.facebookNativeId3, Splash_Activity_Simply.facebookNativeId4,
                Splash_Activity_Simply.facebookNativeId5, Splash_Activity_Simply.facebookNativeId6};
        facebookNativeAltIds = new String[]{Splash_Activity_Simply.facebookNativeId1, Splash_Activity_Simply.facebookNativeId2,
                Splash_Activity_Simply.facebookNativeId3, Splash_Activity_Simply.facebookNativeId4,
                Splash_Activity_Simply.facebookNativeId5, Splash_Activity_Simply.facebookNativeId6};
        spareBannerIds = new String[]{Splash_Activity_Simply.facebookNativeId1, Splash_Activity_Simply.facebookNativeId2,
                Splash_Activity_Simply.facebookNativeId3, Splash_Activity_Simply.facebookNativeId4,
                Splash_Activity_Simply.facebookNativeId5, Splash_Activity_Simply.facebookNativeId6};
        fullScreenLoadIds = new String[]{Splash_Activity_Simply.googleInterstitialId1, Splash_Activity_Simply.googleInterstitialId2,
                Splash_Activity_Simply.googleInterstitialId3};
        exitLoadIds = new String[]{Splash_Activity_Simply.googleInterstitialId1, Splash_Activity_Simply.googleInterstitialId2,
                Splash_Activity_Simply.googleInterstitialId3};
        mainInterstitialIds = new String[]{Splash_Activity_Simply.facebookInterstitialId1, Splash_Activity_Simply.facebookInterstitialId2,
                Splash_Activity_Simply.facebookInterstitialId3, Splash_Activity_Simply.facebookInterstitialId4,
                Splash_Activity_Simply.facebookInterstitialId5, Splash_Activity_Simply.facebookInterstitialId6};
        exitInterstitialIds = new String[]{Splash_Activity_Simply.facebookInterstitialId1, Splash_Activity_Simply.facebookInterstitialId2,
                Splash_Activity_Simply.facebookInterstitialId3, Splash_Activity_Simply.facebookInterstitialId4,
                Splash_Activity_Simply.facebookInterstitialId5, Splash_Activity_Simply.facebookInterstitialId6};
        spareInterstitialIds = new String[]{Splash_Activity_Simply.spareGoogleId1, Splash_Activity_Simply.spareGoogleId2,
                Splash_Activity_Simply.spareGoogleId3};
        spareRowIds = new String[]{Splash_Activity_Simply.spareFacebookId1, Splash_Activity_Simply.spareFacebookId2,
                Splash_Activity_Simply.spareFacebookId3, Splash_Activity_Simply.spareFacebookId4,
                Splash_Activity_Simply.spareFacebookId5, Splash_Activity_Simply.spareFacebookId6};
    }

    /**
     * Hands control back to the calling screen once an interstitial flow finishes.
     */
    public interface FlowCallback {
        void onFlowFinished();
    }

    /**
     * Hands control back to the calling screen once the exit flow finishes.
     */
    public interface ExitCallback {
        void onExitFinished();
    }

    /**
     * Only stores the Activity statically; getInstance calls this once and shares the result.
     */
    public AdManager(Activity activity) {

        AdManager.activity = activity;
    }

    /**
     * Each card setter writes all four flags so that only its own step is 1. showCardBanner calls
     * the reset method and then the next setter, moving one slot forward per call.
     */
    public static void setCardStep1() {
        cardStep1 = 1;
        cardStep2 = 0;
        cardStep3 = 0;
        cardStep4 = 0;
    }

    public static void setCardStep2() {
        cardStep1 = 0;
        cardStep2 = 1;
        cardStep3 = 0;
        cardStep4 = 0;
    }

    public static void setCardStep3() {
        cardStep1 = 0;
        cardStep2 = 0;
        cardStep3 = 1;
        cardStep4 = 0;
    }

    public static void setCardStep4() {
        cardStep1 = 0;
        cardStep2 = 0;
        cardStep3 = 0;
        cardStep4 = 1;
    }

    /**
     * With all four flags zero, no rotation branch in showCardBanner matches, so it falls to its
     * last branch.
     */
    public static void resetCardSteps() {
        cardStep1 = 0;
        cardStep2 = 0;
        cardStep3 = 0;
        cardStep4 = 0;
    }

    /**
     * Native-placement step setters, used by showNativeStepBanner in the same reset-then-set
     * order.
     */
    public static void setNativeStep1() {
        nativeStep1 = 1;
        nativeStep2 = 0;
        nativeStep3 = 0;
        nativeStep4 = 0;
    }

    public static void setNativeStep2() {
        nativeStep1 = 0;
        nativeStep2 = 1;
        nativeStep3 = 0;
        nativeStep4 = 0;
    }

    public static void setNativeStep3() {
        nativeStep1 = 0;
        nativeStep2 = 0;
        nativeStep3 = 1;
        nativeStep4 = 0;
    }

    public static void setNativeStep4() {
        nativeStep1 = 0;
        nativeStep2 = 0;
        nativeStep3 = 0;
        nativeStep4 = 1;
    }

    /**
     * All-zero native flags send showNativeStepBanner to its fallback branch.
     */
    public static void resetNativeSteps() {
        nativeStep1 = 0;
        nativeStep2 = 0;
        nativeStep3 = 0;
        nativeStep4 = 0;
    }

    /**
     * Interstitial step setters, advanced by showInterstitialAd before it tries the chosen
     * network.
     */
    public static void setInterstitialStep1() {
        interstitialStep1 = 1;
        interstitialStep2 = 0;
        interstitialStep3 = 0;
        interstitialStep4 = 0;
    }

    public static void setInterstitialStep2() {
        interstitialStep1 = 0;
        interstitialStep2 = 1;
        interstitialStep3 = 0;
        interstitialStep4 = 0;
    }

    public static void setInterstitialStep3() {
        interstitialStep1 = 0;
        interstitialStep2 = 0;
        interstitialStep3 = 1;
        interstitialStep4 = 0;
    }

    public static void setInterstitialStep4() {
        interstitialStep1 = 0;
        interstitialStep2 = 0;
        interstitialStep3 = 0;
        interstitialStep4 = 1;
    }

    /**
     * Also called on "None" slots and on the fallback branch of showInterstitialAd; afterwards no
     * step is 1.
     */
    public static void resetInterstitialSteps() {
        interstitialStep1 = 0;
        interstitialStep2 = 0;
        interstitialStep3 = 0;
        interstitialStep4 = 0;
    }

    /**
     * Exit step setters, advanced by showExitAd before it tries the chosen exit network.
     */
    public static void setExitStep1() {
        exitStep1 = 1;
        exitStep2 = 0;
        exitStep3 = 0;
        exitStep4 = 0;
    }

    public static void setExitStep2() {
        exitStep1 = 0;
        exitStep2 = 1;
        exitStep3 = 0;
        exitStep4 = 0;
    }

    public static void setExitStep3() {
        exitStep1 = 0;
        exitStep2 = 0;
        exitStep3 = 1;
        exitStep4 = 0;
    }

    public static void setExitStep4() {
        exitStep1 = 0;
        exitStep2 = 0;
        exitStep3 = 0;
        exitStep4 = 1;
    }

    /**
     * Row step setters for the rotated banner placement in showRowBanner.
     */
    public static void setRowStep1() {
        rowStep1 = 1;
        rowStep2 = 0;
        rowStep3 = 0;
        rowStep4 = 0;
    }

    public static void setRowStep2() {
        rowStep1 = 0;
        rowStep2 = 1;
        rowStep3 = 0;
        rowStep4 = 0;
    }

    public static void setRowStep3() {
        rowStep1 = 0;
        rowStep2 = 0;
        rowStep3 = 1;
        rowStep4 = 0;
    }

    public static void setRowStep4() {
        rowStep1 = 0;
        rowStep2 = 0;
        rowStep3 = 0;
        rowStep4 = 1;
    }

    /**
     * Called by showExitAd on "None" slots and on its fallback branch, leaving every exit flag
     * zero.
     */
    public static void resetExitSteps() {
        exitStep1 = 0;
        exitStep2 = 0;
        exitStep3 = 0;
        exitStep4 = 0;
    }

    /**
     * Called by showRowBanner before each set and on its fallback branch.
     */
    public static void resetRowSteps() {
        rowStep1 = 0;
        rowStep2 = 0;
        rowStep3 = 0;
        rowStep4 = 0;
    }

    /**
     * Refreshes the static activity on every call, even when the instance already exists. Pass the
     * Activity now in front before showing anything, since all later loads and dialogs use it.
     */
    public static AdManager getInstance(Activity activity) {

        AdManager.activity = activity;
        if (instance == null) {

            instance = new AdManager(activity);
        }
        return instance;
    }

    /**
     * Returns true only when an active network exists and reports connected. A null active
     * NetworkInfo gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shown instead of an ad whenever a flow or placement finds no connection. Back presses and
     * outside taps cannot cancel it. Flow and exit callbacks are not invoked on this path, so
     * control does not return to the caller through them.
     */
    public void showNoInternetSheet() {
        final BottomSheetDialog sheet = new BottomSheetDialog(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.no_internet_sheet, null);
        sheet.setContentView(view);
        // The transparent window background lets the inflated layout's own shape show around it.
        sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sheet.setCancelable(false);

        // The button is looked up through the sheet, after setContentView has attached the layout.
        Button tryAgainButton = sheet.findViewById(R.id.retryButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only once a connection is back; otherwise the tap does nothing and the
                // sheet stays up.
                if (isNetworkAvailable()) {
                    sheet.dismiss();
                }
            }
        });
        sheet.show();
    }

    /**
     * Fills cachedNativeAd in the background for the card binders. The id comes from
     * nativePrefetchIndex: for example, index 2 loads nativePrefetchIds[2] and wraps the index to
     * 0. A failure is ignored and leaves whatever ad was cached before.
     */
    public void prefetchNativeAd() {
        String adUnitId = "";

        if (nativePrefetchIndex == 0) {
            adUnitId = nativePrefetchIds[0];
            nativePrefetchIndex++;
        } else if (nativePrefetchIndex == 1) {
            adUnitId = nativePrefetchIds[1];
            nativePrefetchIndex++;
        } else if (nativePrefetchIndex == 2) {
            adUnitId = nativePrefetchIds[2];
            nativePrefetchIndex = 0;
        }

        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                        // Overwrites any earlier cached ad, including one loaded by
                        // prefetchAltNativeAd.
                        AdManager.this.cachedNativeAd = nativeAd;
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    // A failed prefetch is not retried, and cachedNativeAd keeps its previous
                    // value.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        // The request carries no keywords, unlike the full-screen and banner requests.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same as prefetchNativeAd, but it rotates altNativePrefetchIndex over altNativePrefetchIds.
     * It runs after showGoogleCardNative binds an ad and writes the same cachedNativeAd slot.
     */
    public void prefetchAltNativeAd() {
        String adUnitId = "";

        if (altNativePrefetchIndex == 0) {
            adUnitId = altNativePrefetchIds[0];
            altNativePrefetchIndex++;
        } else if (altNativePrefetchIndex == 1) {
            adUnitId = altNativePrefetchIds[1];
            altNativePrefetchIndex++;
        } else if (altNativePrefetchIndex == 2) {
            adUnitId = altNativePrefetchIds[2];
            altNativePrefetchIndex = 0;
        }

        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                        AdManager.this.cachedNativeAd = nativeAd;
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Keeps a Google interstitial ready in fullScreenAd. The next id is picked before the null
     * check, so a call made while an ad is already cached still advances fullScreenLoadIndex
     * without loading anything.
     */
    public void prefetchFullScreenAd() {
        String adUnitId = "";

        if (fullScreenLoadIndex == 0) {
            adUnitId = fullScreenLoadIds[0];
            fullScreenLoadIndex++;
        } else if (fullScreenLoadIndex == 1) {
            adUnitId = fullScreenLoadIds[1];
            fullScreenLoadIndex++;
        } else if (fullScreenLoadIndex == 2) {
            adUnitId = fullScreenLoadIds[2];
            fullScreenLoadIndex = 0;
        }

        // Only one cached ad is kept; a second prefetch before the first is used does nothing.
        if (fullScreenAd == null) {
            // The same six keywords go with every Google interstitial and banner request built in
            // this class.
            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword("Insurance")
                    .addKeyword("Loans")
                    .addKeyword("Mortgage")
                    .addKeyword("Attorney")
                    .addKeyword("Credit")
                    .addKeyword("Donate")
                    .build();

            // Asynchronous: fullScreenAd is set only from this callback, so a show call made
            // before it arrives finds null and loads its own ad.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Failure keeps the slot empty, so the next show call loads on demand.
                    fullScreenAd = null;
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    fullScreenAd = interstitialAd;
                }
            });
        }
    }

    /**
     * Exit-flow twin of prefetchFullScreenAd. It has its own index and fills the exitFullScreenAd
     * slot that showExitFullScreenAd reads.
     */
    public void prefetchExitFullScreenAd() {
        String adUnitId = "";

        if (exitLoadIndex == 0) {
            adUnitId = exitLoadIds[0];
            exitLoadIndex++;
        } else if (exitLoadIndex == 1) {
            adUnitId = exitLoadIds[1];
            exitLoadIndex++;
        } else if (exitLoadIndex == 2) {
            adUnitId = exitLoadIds[2];
            exitLoadIndex = 0;
        }
        // Skips the request when an exit ad is already cached, after the index has moved.
        if (exitFullScreenAd == null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword("Insurance")
                    .addKeyword("Loans")
                    .addKeyword("Mortgage")
                    .addKeyword("Attorney")
                    .addKeyword("Credit")
                    .addKeyword("Donate")
                    .build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    exitFullScreenAd = null;
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    exitFullScreenAd = interstitialAd;
                }
            });
        }
    }

    /**
     * Keeps a loaded Audience Network interstitial in mainInterstitial for
     * showFacebookInterstitial. The id is picked from mainInterstitialIndex before deciding
     * whether to load.
     */
    public void prefetchMainInterstitial() {
        String adUnitId = "";

        if (mainInterstitialIndex == 0) {
            adUnitId = mainInterstitialIds[0];
            mainInterstitialIndex++;
        } else if (mainInterstitialIndex == 1) {
            adUnitId = mainInterstitialIds[1];
            mainInterstitialIndex++;
        } else if (mainInterstitialIndex == 2) {
            adUnitId = mainInterstitialIds[2];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 3) {
            adUnitId = mainInterstitialIds[3];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 4) {
            adUnitId = mainInterstitialIds[4];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 5) {
            adUnitId = mainInterstitialIds[5];
            mainInterstitialIndex = 0;
        }

        // Loads when no Facebook interstitial exists yet or the last one is no longer loaded.
        if (mainInterstitial == null || !mainInterstitial.isAdLoaded()) {

            // A new InterstitialAd replaces any unloaded one. The listener built here stays with
            // this object, so when showFacebookInterstitial later shows the preloaded ad, these
            // callbacks are the ones that run.
            mainInterstitial = new InterstitialAd(activity, adUnitId);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mainInterstitial.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // loadingDialog must exist by the time this ad is shown, which holds
                            // when it is shown inside an interstitial flow.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Loads the next ad before handing control back, then ends the flow.
                            prefetchMainInterstitial();
                            flowCallback.onFlowFinished();
                        }

                        // A failed prefetch is left as is; showFacebookInterstitial then finds the
                        // ad unloaded and loads one on demand with its own listener.
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    })
                    .build();
            mainInterstitial.loadAd(loadAdConfig);
        }
    }

    /**
     * Exit-flow twin of prefetchMainInterstitial. It fills exitInterstitial for
     * showExitInterstitialAd, picking ids with exitInterstitialIndex.
     */
    public void prefetchExitInterstitial() {
        String adUnitId = "";

        if (exitInterstitialIndex == 0) {
            adUnitId = exitInterstitialIds[0];
            exitInterstitialIndex++;
        } else if (exitInterstitialIndex == 1) {
            adUnitId = exitInterstitialIds[1];
            exitInterstitialIndex++;
        } else if (exitInterstitialIndex == 2) {
            adUnitId = exitInterstitialIds[2];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 3) {
            adUnitId = exitInterstitialIds[3];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 4) {
            adUnitId = exitInterstitialIds[4];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 5) {
            adUnitId = exitInterstitialIds[5];
            exitInterstitialIndex = 0;
        }

        // Same rule as prefetchMainInterstitial: loads when nothing loaded is there.
        if (exitInterstitial == null || !exitInterstitial.isAdLoaded()) {

            // As in the main prefetch, these callbacks stay with the object and run when
            // showExitInterstitialAd shows it.
            exitInterstitial = new InterstitialAd(activity, adUnitId);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = exitInterstitial.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // exitDialog must exist when the ad shows; startExitFlow creates it
                            // before any exit ad is tried.
                            exitDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Starts the next exit prefetch, then ends the exit flow.
                            prefetchExitInterstitial();
                            exitCallback.onExitFinished();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    })
                    .build();
            exitInterstitial.loadAd(loadAdConfig);
        }
    }

    /**
     * Loads only when nothing is cached, from appOpenAdId, the same id showGoogleInterstitial
     * loads on demand. A failure leaves appOpenAd null for the next try.
     */
    public void prefetchRewardedAd() {

        // Unlike the interstitial prefetchers, no id rotation happens here; the single appOpenAdId
        // is used.
        if (appOpenAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            // Requests the portrait orientation, as the on-demand load in showGoogleInterstitial
            // also does.
            AppOpenAd.load(activity, Splash_Activity_Simply.appOpenAdId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    appOpenAd = null;
                }

                @Override
                public void onAdLoaded(AppOpenAd loadedAd) {
                    super.onAdLoaded(loadedAd);
                    appOpenAd = loadedAd;
                }
            });
        }
    }

    /**
     * Shows a Google interstitial for an interstitial flow: the cached fullScreenAd if there is
     * one, otherwise one loaded now. Any load or show failure adds one to interstitialAttempt and
     * continues in showNextInterstitialAd. Dismissal clears the slot, starts a prefetch and calls
     * flowCallback.
     */
    public final void showFullScreenAd() {
        if (fullScreenAd == null) {
            // Cache miss: the rotation index advances here, and again in the prefetch that runs
            // after dismissal.
            String adUnitId = "";

            if (fullScreenLoadIndex == 0) {
                adUnitId = fullScreenLoadIds[0];
                fullScreenLoadIndex++;
            } else if (fullScreenLoadIndex == 1) {
                adUnitId = fullScreenLoadIds[1];
                fullScreenLoadIndex++;
            } else if (fullScreenLoadIndex == 2) {
                adUnitId = fullScreenLoadIds[2];
                fullScreenLoadIndex = 0;
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword("Insurance")
                    .addKeyword("Loans")
                    .addKeyword("Mortgage")
                    .addKeyword("Attorney")
                    .addKeyword("Credit")
                    .addKeyword("Donate")
                    .build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAttempt++;
                    showNextInterstitialAd();
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {

                    // The loading dialog stays up through the whole load and closes only once an
                    // ad is ready to show.
                    loadingDialog.dismiss();
                    loadedAd.show(activity);

                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Starts loading the next cached ad, then ends the flow.
                            prefetchFullScreenAd();
                            fullScreenAd = null;
                            flowCallback.onFlowFinished();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // A show failure is treated like a load failure and moves to the next
                            // network slot.
                            interstitialAttempt++;
                            showNextInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            });
        } else {
            // Cache hit: the ad is shown at once with no load wait.
            loadingDialog.dismiss();
            fullScreenAd.show(activity);

            fullScreenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clears the used ad first, so the prefetch below sees an empty slot and loads
                    // a fresh one.
                    fullScreenAd = null;
                    flowCallback.onFlowFinished();
                    prefetchFullScreenAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    interstitialAttempt++;
                    showNextInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    }

    /**
     * Renders a loaded Audience Network native ad into viewGroup with the large layout, replacing
     * its children. unregisterView first detaches the ad from any views it was registered with, so
     * it can be registered to the new layout below.
     */
    public void bindFacebookNativeLarge(NativeAd ad, ViewGroup viewGroup) {
        ad.unregisterView();

        NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_native_large, null);
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.adChoicesContainer);
        // The AdOptionsView is inserted at index 0 of its emptied container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);
        MediaView nativeAdMedia = adView.findViewById(R.id.nativeAdMedia);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.nativeAdSponsoredLabel);
        Button nativeAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);

        nativeAdTitle.setText(ad.getAdvertiserName());
        TextView nativeAdBody = adView.findViewById(R.id.nativeAdBody);
        nativeAdBody.setText(ad.getAdBodyText());
        TextView nativeAdSocialContext = adView.findViewById(R.id.nativeAdSocialContext);
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when an ad lacks a call
        // to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only these four views respond to taps; the body text, social context and sponsored label
        // are left out.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdIcon);

        // Registers the whole layout together with the media and icon views; taps on the listed
        // views are handled by the SDK.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Same steps as bindFacebookNativeLarge with the small layout. The clickable list includes the
     * inner adView layout, so taps anywhere inside it count, while the icon is passed only as the
     * icon view.
     */
    public final void bindFacebookNativeCompact(NativeAd ad, ViewGroup viewGroup) {
        ad.unregisterView();

        NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_native_small, null);
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdLayout);

        new AdOptionsView(activity, ad, nativeAdLayout);

        MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.adIcon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.adHeadline);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.adMedia);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.adBody);
        NativeAdLayout clickLayout = nativeAdLayout.findViewById(R.id.adView);
        TextView nativeAdCallToAction = nativeAdLayout.findViewById(R.id.adCallToAction);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        // The call-to-action view here is a TextView rather than a Button, with the same
        // visibility rule.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(clickLayout);
        clickableViews.add(nativeAdMedia);

        ad.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Entry point for banner placements. Without a connection it shows the no-internet sheet and
     * loads nothing. With rotation on, the row step flags choose one network. Otherwise the
     * waterfall starts at firstAdNetwork, and "None" there skips straight to the second slot.
     * Example: first "None", second "Google": bannerAttempt goes from 0 to 1 and showNextBannerAd
     * loads a Google banner.
     */
    public void showBannerAd(ViewGroup viewGroup) {
        // Reset before either path, because failure callbacks in both paths continue the waterfall
        // from this counter.
        bannerAttempt = 0;
        if (isNetworkAvailable()) {
            // In rotation mode a failure still calls showNextBannerAd with bannerAttempt 1, so the
            // second configured network is tried next, whatever slot the rotation picked.
            if (Splash_Activity_Simply.adRotationEnabled) {
                showRowBanner(viewGroup);
            } else {
                // A name other than the four listed matches no branch, so nothing loads and the
                // placement stays as it was.
                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                    showGoogleBanner(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                    showFacebookBanner(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                    showCustomBanner(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                    bannerAttempt++;
                    showNextBannerAd(viewGroup);
                }
            }
        } else {
            showNoInternetSheet();

        }
    }

    /**
     * Maps bannerAttempt to a slot: 1 is the second network, 2 the third, 3 the fourth. A "None"
     * slot is skipped by recursing with the counter raised. Past the fourth slot the container is
     * set GONE, which removes its space from the layout. Example: third and fourth both "None" at
     * attempt 2 go 2, 3, 4, then GONE; the recursion is at most three deep.
     */
    public void showNextBannerAd(ViewGroup viewGroup) {
        if (bannerAttempt == 1) {
            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                bannerAttempt++;
                showNextBannerAd(viewGroup);
            }
        } else if (bannerAttempt == 2) {
            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                bannerAttempt++;
                showNextBannerAd(viewGroup);
            }
        } else if (bannerAttempt == 3) {
            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                bannerAttempt++;
                showNextBannerAd(viewGroup);
            }
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the screen width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives 392.7, truncated to 392 dp. The context must be an Activity
     * because of the cast.
     */
    public final com.google.android.gms.ads.AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Creates a new Google banner on every call, sized by getAdSize, and puts it into viewGroup
     * after removing anything already there. Only load failure has work to do: it raises
     * bannerAttempt and moves the waterfall on.
     */
    public final void showGoogleBanner(final ViewGroup viewGroup) {

        String adUnitId = "";

        if (googleBannerIndex == 0) {
            adUnitId = googleBannerIds[0];
            googleBannerIndex++;
        } else if (googleBannerIndex == 1) {
            adUnitId = googleBannerIds[1];
            googleBannerIndex++;
        } else if (googleBannerIndex == 2) {
            adUnitId = googleBannerIds[2];
            googleBannerIndex = 0;
        }

        // Declared as BaseAdView, the shared parent type; the object is the Google AdView.
        BaseAdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(getAdSize(activity));
        adView.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Insurance")
                .addKeyword("Loans")
                .addKeyword("Mortgage")
                .addKeyword("Attorney")
                .addKeyword("Credit")
                .addKeyword("Donate")
                .build();
        adView.loadAd(adRequest);

        // MATCH_PARENT in both directions makes the banner fill its container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // Clearing first means a later attempt in the same container replaces any earlier view
        // rather than stacking next to it.
        viewGroup.removeAllViews();
        viewGroup.addView(adView, layoutParams);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                bannerAttempt++;
                showNextBannerAd(viewGroup);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Loads an Audience Network banner with the next id from facebookBannerIds and adds it to
     * viewGroup before loading. Unlike showGoogleBanner, it does not clear viewGroup first, so
     * views left by earlier attempts stay in the container.
     */
    public final void showFacebookBanner(final ViewGroup viewGroup) {

        String adUnitId = "";

        if (facebookBannerIndex == 0) {
            adUnitId = facebookBannerIds[0];
            facebookBannerIndex++;
        } else if (facebookBannerIndex == 1) {
            adUnitId = facebookBannerIds[1];
            facebookBannerIndex++;
        } else if (facebookBannerIndex == 2) {
            adUnitId = facebookBannerIds[2];
            facebookBannerIndex = 0;
        } else if (facebookBannerIndex == 3) {
            adUnitId = facebookBannerIds[3];
            facebookBannerIndex = 0;
        } else if (facebookBannerIndex == 4) {
            adUnitId = facebookBannerIds[4];
            facebookBannerIndex = 0;
        } else if (facebookBannerIndex == 5) {
            adUnitId = facebookBannerIds[5];
            facebookBannerIndex = 0;
        }

        AdView adView;
        // smallFacebookBanner picks the 50 dp-high size; otherwise the 90 dp-high size is used.
        if (Splash_Activity_Simply.smallFacebookBanner) {
            adView = new AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_50);
        } else {
            adView = new AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_90);
        }
        viewGroup.addView(adView);

        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A load error passes the placement to the next network slot of the banner
                        // waterfall.
                        bannerAttempt++;
                        showNextBannerAd(viewGroup);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                })
                .build();
        adView.loadAd(loadAdConfig);
    }

    /**
     * Shows a random image from customBannerImageUrls that opens customAdUrl in a Custom Tab when
     * tapped. The list field is turned into text and parsed as a JSON array; three URLs, for
     * example, give nextInt(3), an index from 0 to 2. An empty array makes nextInt(0) throw. That
     * or any parse error is caught and passes the waterfall to the next network.
     */
    public void showCustomBanner(final ViewGroup viewGroup) {

        try {
            List<String> urlList = new ArrayList<>();
            JSONArray jArray = new JSONArray(Splash_Activity_Simply.customBannerImageUrls.toString());

            for (int i = 0; i < jArray.length(); i++) {
                urlList.add(jArray.get(i).toString());
            }

            // A new Random per call; each display picks independently, so the same image can come
            // up twice in a row.
            int rand = new Random().nextInt(urlList.size());

            View view = LayoutInflater.from(activity).inflate(R.layout.custom_banner, null);
            ImageView imageView = view.findViewById(R.id.customBannerImage);
            // Glide loads the image asynchronously with no listener attached, so an image failure
            // does not reach the waterfall; the placement ends here once the view is added.
            Glide.with(activity)
                    .load(urlList.get(rand))
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new CustomTabsIntent is built on each tap, against the shared static
                    // activity.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(activity, Uri.parse(Splash_Activity_Simply.customAdUrl));

                }
            });

            // Added without clearing viewGroup first.
            viewGroup.addView(view);

        } catch (Exception e) {
            e.printStackTrace();
            bannerAttempt++;
            showNextBannerAd(viewGroup);
        }
    }

    /**
     * Entry point for the small native card placement. It follows showBannerAd, but uses
     * cardAttempt, showCardBanner for rotation and the compact card renderers for each network.
     */
    public void showCardBannerAd(ViewGroup viewGroup) {
        cardAttempt = 0;
        if (isNetworkAvailable()) {
            // As with banners, a failure in rotation mode continues the waterfall from cardAttempt
            // 1, meaning the second configured network.
            if (Splash_Activity_Simply.adRotationEnabled) {
                showCardBanner(viewGroup);
            } else {
                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                    showGoogleCardBanner(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                    showFacebookNativeCard(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                    showCustomCard(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                    cardAttempt++;
                    showNextCardBanner(viewGroup);
                }
            }
        } else {
            showNoInternetSheet();
        }
    }

    /**
     * Card twin of showNextBannerAd, driven by cardAttempt: 1 to 3 select the second to fourth
     * network, and any other value hides the container with GONE.
     */
    public void showNextCardBanner(ViewGroup viewGroup) {
        if (cardAttempt == 1) {
            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardBanner(viewGroup);
            }
        } else if (cardAttempt == 2) {
            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardBanner(viewGroup);
            }
        } else if (cardAttempt == 3) {
            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardBanner(viewGroup);
            }
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    // Rotates through the four configured networks, one step per call
    public final void showCardBanner(final ViewGroup viewGroup) {
        // The flags move before the network is tried, so the next call uses the next slot even if
        // this one fails. From step 1, successive calls use the first, second, third and fourth
        // network and then the first again. A "None" slot sets the container INVISIBLE, keeping
        // its space, rather than skipping ahead.
        if (cardStep1 == 1 && cardStep2 == 0 && cardStep3 == 0 && cardStep4 == 0) {
            resetCardSteps();
            setCardStep2();

            if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (cardStep1 == 0 && cardStep2 == 1 && cardStep3 == 0 && cardStep4 == 0) {
            resetCardSteps();
            setCardStep3();

            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (cardStep1 == 0 && cardStep2 == 0 && cardStep3 == 1 && cardStep4 == 0) {
            resetCardSteps();
            setCardStep4();

            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (cardStep1 == 0 && cardStep2 == 0 && cardStep3 == 0 && cardStep4 == 1) {
            resetCardSteps();
            setCardStep1();

            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleCardBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookNativeCard(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomCard(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            resetCardSteps();
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Banner twin of showCardBanner, using the row step flags and the banner renderers. The same
     * order, the INVISIBLE result for "None" and the all-zero fallback apply.
     */
    public final void showRowBanner(final ViewGroup viewGroup) {
        if (rowStep1 == 1 && rowStep2 == 0 && rowStep3 == 0 && rowStep4 == 0) {
            resetRowSteps();
            setRowStep2();

            if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (rowStep1 == 0 && rowStep2 == 1 && rowStep3 == 0 && rowStep4 == 0) {
            resetRowSteps();
            setRowStep3();

            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (rowStep1 == 0 && rowStep2 == 0 && rowStep3 == 1 && rowStep4 == 0) {
            resetRowSteps();
            setRowStep4();

            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (rowStep1 == 0 && rowStep2 == 0 && rowStep3 == 0 && rowStep4 == 1) {
            resetRowSteps();
            setRowStep1();

            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomBanner(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            resetRowSteps();
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Renders a Google native ad with the compact layout, preferring the cached one.
     * nativePrefetchIndex advances here even when the cache is used, and prefetchNativeAd advances
     * it again, so one call can move it two places: starting from 0, this call picks id 0 and the
     * prefetch loads id 1.
     */
    public final void showGoogleCardBanner(final ViewGroup viewGroup) {

        String adUnitId = "";

        if (nativePrefetchIndex == 0) {
            adUnitId = nativePrefetchIds[0];
            nativePrefetchIndex++;
        } else if (nativePrefetchIndex == 1) {
            adUnitId = nativePrefetchIds[1];
            nativePrefetchIndex++;
        } else if (nativePrefetchIndex == 2) {
            adUnitId = nativePrefetchIds[2];
            nativePrefetchIndex = 0;
        }

        // cachedNativeAd stays set after binding; prefetchNativeAd replaces it when its load
        // succeeds.
        if (cachedNativeAd != null) {
            bindNativeAdCompact(cachedNativeAd, viewGroup);
            prefetchNativeAd();
        } else
            {

            // Cache miss: loads with the id picked above and prefetches another after binding. A
            // failure continues the card waterfall.
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            bindNativeAdCompact(nativeAd, viewGroup);
                            prefetchNativeAd();
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            cardAttempt++;
                            showNextCardBanner(viewGroup);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Large-layout twin of showGoogleCardBanner, using altNativePrefetchIndex and
     * prefetchAltNativeAd. A failure continues the native waterfall through showNextCardNative. It
     * reads the same cachedNativeAd, so an ad prefetched for the compact card may be shown here.
     */
    public final void showGoogleCardNative(final ViewGroup viewGroup) {

        String adUnitId = "";

        if (altNativePrefetchIndex == 0) {
            adUnitId = altNativePrefetchIds[0];
            altNativePrefetchIndex++;
        } else if (altNativePrefetchIndex == 1) {
            adUnitId = altNativePrefetchIds[1];
            altNativePrefetchIndex++;
        } else if (altNativePrefetchIndex == 2) {
            adUnitId = altNativePrefetchIds[2];
            altNativePrefetchIndex = 0;
        }

        // A cached ad is bound with the large layout whichever prefetch method loaded it.
        if (cachedNativeAd != null) {

            bindNativeAdFull(cachedNativeAd, viewGroup);
            prefetchAltNativeAd();
        } else {

            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            bindNativeAdFull(nativeAd, viewGroup);
                            prefetchAltNativeAd();
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            cardAttempt++;
                            showNextCardNative(viewGroup);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * In-house card with the small custom layout; both the whole layout and its button open
     * customAdUrl in a Custom Tab. Nothing here reports failure, so the waterfall ends once this
     * view is added, and viewGroup is not cleared first.
     */
    public void showCustomCard(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.custom_native_small, null);
        LinearLayout linearLayout = view.findViewById(R.id.customAdLayout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(activity, Uri.parse(Splash_Activity_Simply.customAdUrl));
            }
        });

        Button button = view.findViewById(R.id.customAdButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(activity, Uri.parse(Splash_Activity_Simply.customAdUrl));
            }
        });
        viewGroup.addView(view);
    }

    /**
     * Same as showCustomCard with the large layout; the native placement uses it.
     */
    public void showCustomCardAlt(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.custom_native_large, null);
        LinearLayout linearLayout = view.findViewById(R.id.customAdLayout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(activity, Uri.parse(Splash_Activity_Simply.customAdUrl));
            }
        });

        Button button = view.findViewById(R.id.customAdButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(activity, Uri.parse(Splash_Activity_Simply.customAdUrl));
            }
        });
        viewGroup.addView(view);
    }

    /**
     * Loads an Audience Network native ad with the next facebookNativeIds entry and binds it
     * compactly once loaded; errors continue the card waterfall. The NativeAd is final so the
     * anonymous listener can pass it to the binder.
     */
    public final void showFacebookNativeCard(final ViewGroup viewGroup) {
        if (facebookCardIndex == 0) {
            facebookCardUnitId = facebookNativeIds[0];
            facebookCardIndex++;
        } else if (facebookCardIndex == 1) {
            facebookCardUnitId = facebookNativeIds[1];
            facebookCardIndex++;
        } else if (facebookCardIndex == 2) {
            facebookCardUnitId = facebookNativeIds[2];
            facebookCardIndex = 0;
        } else if (facebookCardIndex == 3) {
            facebookCardUnitId = facebookNativeIds[3];
            facebookCardIndex = 0;
        } else if (facebookCardIndex == 4) {
            facebookCardUnitId = facebookNativeIds[4];
            facebookCardIndex = 0;
        } else if (facebookCardIndex == 5) {
            facebookCardUnitId = facebookNativeIds[5];
            facebookCardIndex = 0;
        }

        // The id is read from the instance field just written, so a concurrent call could change
        // it first; within one call it matches the pick above.
        final NativeAd nativeAd = new NativeAd(activity, facebookCardUnitId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                cardAttempt++;
                showNextCardBanner(viewGroup);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Binding waits for onAdLoaded, because the binder reads text and registers views,
                // which needs loaded ad data.
                bindFacebookNativeCompact(nativeAd, viewGroup);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Large-layout twin of showFacebookNativeCard, using facebookNativeAltIds and
     * facebookCardAltIndex; errors continue through showNextCardNative.
     */
    public final void showFacebookNativeCardAlt(final ViewGroup viewGroup) {

        if (facebookCardAltIndex == 0) {
            facebookCardAltUnitId = facebookNativeAltIds[0];
            facebookCardAltIndex++;
        } else if (facebookCardAltIndex == 1) {
            facebookCardAltUnitId = facebookNativeAltIds[1];
            facebookCardAltIndex++;
        } else if (facebookCardAltIndex == 2) {
            facebookCardAltUnitId = facebookNativeAltIds[2];
            facebookCardAltIndex = 0;
        } else if (facebookCardAltIndex == 3) {
            facebookCardAltUnitId = facebookNativeAltIds[3];
            facebookCardAltIndex = 0;
        } else if (facebookCardAltIndex == 4) {
            facebookCardAltUnitId = facebookNativeAltIds[4];
            facebookCardAltIndex = 0;
        } else if (facebookCardAltIndex == 5) {
            facebookCardAltUnitId = facebookNativeAltIds[5];
            facebookCardAltIndex = 0;
        }

        final NativeAd nativeAd = new NativeAd(activity, facebookCardAltUnitId);

        NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                cardAttempt++;
                showNextCardNative(viewGroup);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Bound with the large Audience Network layout, replacing the container's
                // children.
                bindFacebookNativeLarge(nativeAd, viewGroup);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build();
        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * Entry point for the large native placement. It works like showCardBannerAd, with
     * showNativeStepBanner for rotation and the large renderers. It shares cardAttempt with the
     * card placement, so running both at once lets their failures move one counter.
     */
    public void showNativeBannerAd(ViewGroup viewGroup) {
        cardAttempt = 0;
        if (isNetworkAvailable()) {
            if (Splash_Activity_Simply.adRotationEnabled) {
                showNativeStepBanner(viewGroup);
            } else {
                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                    showGoogleCardNative(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                    showFacebookNativeCardAlt(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                    showCustomCardAlt(viewGroup);
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                    cardAttempt++;
                    showNextCardNative(viewGroup);
                }
            }
        } else {
            showNoInternetSheet();
        }
    }

    /**
     * Native-placement waterfall step: cardAttempt 1 to 3 pick the second to fourth network, a
     * "None" slot recurses with the counter raised, and past the fourth the container is set GONE.
     */
    public void showNextCardNative(ViewGroup viewGroup) {
        if (cardAttempt == 1) {
            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardNative(viewGroup);
            }
        } else if (cardAttempt == 2) {
            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardNative(viewGroup);
            }
        } else if (cardAttempt == 3) {
            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                cardAttempt++;
                showNextCardNative(viewGroup);
            }
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Rotation for the large native placement over the native step flags, with the same order,
     * "None" handling and all-zero fallback as showCardBanner.
     */
    public final void showNativeStepBanner(final ViewGroup viewGroup) {
        if (nativeStep1 == 1 && nativeStep2 == 0 && nativeStep3 == 0 && nativeStep4 == 0) {
            resetNativeSteps();
            setNativeStep2();

            if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (nativeStep1 == 0 && nativeStep2 == 1 && nativeStep3 == 0 && nativeStep4 == 0) {
            resetNativeSteps();
            setNativeStep3();

            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (nativeStep1 == 0 && nativeStep2 == 0 && nativeStep3 == 1 && nativeStep4 == 0) {
            resetNativeSteps();
            setNativeStep4();

            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else if (nativeStep1 == 0 && nativeStep2 == 0 && nativeStep3 == 0 && nativeStep4 == 1) {
            resetNativeSteps();
            setNativeStep1();

            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleCardNative(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookNativeCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                showCustomCardAlt(viewGroup);
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            resetNativeSteps();
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs one interstitial opportunity, or shows the no-internet sheet when offline. An ad is
     * attempted when interstitialInterval is 0, or when the countdown equals the interval;
     * otherwise the countdown moves and the flow ends at once. Example with interval 3 and
     * countdown 3: call 1 shows and sets 2, calls 2 and 3 count down to 1 and 0, call 4 resets to
     * 3 with no ad, and call 5 shows, so there is one ad per four calls.
     */
    public void startInterstitialFlowSimple(FlowCallback callback) {

        // Stored first, because every ad callback and every waterfall end finishes through this
        // field.
        flowCallback = callback;
        interstitialAttempt = 0;

        if (isNetworkAvailable()) {
            if (Splash_Activity_Simply.interstitialInterval == 0) {
                // The dialog object is created even when hideAdLoadingDialog is set, because the
                // ad callbacks call dismiss on it.
                loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                if (!Splash_Activity_Simply.hideAdLoadingDialog) {
                    loadingDialog.setContentView(R.layout.ad_loading_dialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
                // showInterstitialAd honours adRotationEnabled; failures continue in
                // showNextInterstitialAd.
                showInterstitialAd();
            } else if (Splash_Activity_Simply.interstitialInterval == Splash_Activity_Simply.interstitialCountdown) {
                // Sets the countdown one below the interval as this ad is attempted, so the next
                // calls only count down.
                Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialInterval - 1;
                loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                if (!Splash_Activity_Simply.hideAdLoadingDialog) {
                    loadingDialog.setContentView(R.layout.ad_loading_dialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
                showInterstitialAd();
            } else {
                // Count down until the next ad is due
                if (Splash_Activity_Simply.interstitialCountdown == 0) {
                    // A countdown of 0 is reset to the interval, and that takes one more call to
                    // match, which is why the gap between ads is the interval plus one.
                    Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialInterval;
                } else {
                    Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialCountdown - 1;
                }

                // No ad is due this time, so the screen continues immediately.
                flowCallback.onFlowFinished();
            }
        } else {
            // Offline: the sheet appears and flowCallback is not called.
            showNoInternetSheet();
        }
    }

    /**
     * Same gating as startInterstitialFlowSimple, but it ignores adRotationEnabled and always
     * starts at firstAdNetwork. Google goes through showGoogleInterstitialRetry, which skips the
     * app open ad and sends failures to retryInterstitialAd. Later Google slots reached from there
     * use showGoogleInterstitial.
     */
    public void startInterstitialFlow(FlowCallback callback) {

        flowCallback = callback;
        interstitialAttempt = 0;

        if (isNetworkAvailable()) {
            if (Splash_Activity_Simply.interstitialInterval == 0) {
                loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                if (!Splash_Activity_Simply.hideAdLoadingDialog) {
                    loadingDialog.setContentView(R.layout.ad_loading_dialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }

                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {

                    showGoogleInterstitialRetry();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {

                    // The Audience Network path reports its errors to showNextInterstitialAd,
                    // which uses the same slot rules as retryInterstitialAd.
                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {

                    // "Custom" ends the flow and opens the promo link instead of showing an ad.
                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {

                    // "None" skips straight to the second slot.
                    interstitialAttempt++;
                    retryInterstitialAd();
                }
            } else if (Splash_Activity_Simply.interstitialInterval == Splash_Activity_Simply.interstitialCountdown) {
                // Same countdown rule as in startInterstitialFlowSimple; both starters share the
                // same countdown fields.
                Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialInterval - 1;
                loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                if (!Splash_Activity_Simply.hideAdLoadingDialog) {
                    loadingDialog.setContentView(R.layout.ad_loading_dialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }

                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {

                    showGoogleInterstitialRetry();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {

                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {

                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {

                    interstitialAttempt++;
                    retryInterstitialAd();
                }
            } else {
                if (Splash_Activity_Simply.interstitialCountdown == 0) {
                    Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialInterval;
                } else {
                    Splash_Activity_Simply.interstitialCountdown = Splash_Activity_Simply.interstitialCountdown - 1;
                }

                flowCallback.onFlowFinished();
            }
        } else {

            showNoInternetSheet();
        }
    }

    /**
     * Same as showFullScreenAd, except that load and show failures continue in
     * retryInterstitialAd. Only startInterstitialFlow calls it, for a first slot set to "Google".
     */
    public final void showGoogleInterstitialRetry() {
        if (fullScreenAd == null) {
            String adUnitId = "";

            if (fullScreenLoadIndex == 0) {
                adUnitId = fullScreenLoadIds[0];
                fullScreenLoadIndex++;
            } else if (fullScreenLoadIndex == 1) {
                adUnitId = fullScreenLoadIds[1];
                fullScreenLoadIndex++;
            } else if (fullScreenLoadIndex == 2) {
                adUnitId = fullScreenLoadIds[2];
                fullScreenLoadIndex = 0;
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword("Insurance")
                    .addKeyword("Loans")
                    .addKeyword("Mortgage")
                    .addKeyword("Attorney")
                    .addKeyword("Credit")
                    .addKeyword("Donate")
                    .build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAttempt++;
                    retryInterstitialAd();
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                    // The dialog closes only when a loaded ad is about to show.
                    loadingDialog.dismiss();
                    loadedAd.show(activity);

                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            prefetchFullScreenAd();
                            fullScreenAd = null;
                            flowCallback.onFlowFinished();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            interstitialAttempt++;
                            retryInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            });
        } else {
            loadingDialog.dismiss();
            fullScreenAd.show(activity);

            fullScreenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared before the prefetch so that it sees an empty slot and loads.
                    fullScreenAd = null;
                    flowCallback.onFlowFinished();
                    prefetchFullScreenAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    interstitialAttempt++;
                    retryInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    }

    /**
     * Chooses the network for an interstitial flow. With rotation on, the interstitial step flags
     * pick one slot per flow and then move on; a "None" slot clears all flags, closes the loading
     * dialog and ends the flow. With rotation off, the first network is tried and "None" starts
     * the waterfall. On these ending paths, dismiss is wrapped so an exception from the dialog is
     * printed and the flow still ends.
     */
    public final void showInterstitialAd() {
        if (Splash_Activity_Simply.adRotationEnabled) {
            if (interstitialStep1 == 1 && interstitialStep2 == 0 && interstitialStep3 == 0 && interstitialStep4 == 0) {
                resetInterstitialSteps();
                // Moved before the ad is tried, so the next flow uses the next slot even if this
                // attempt fails and falls into the waterfall.
                setInterstitialStep2();

                if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                    showGoogleInterstitial();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                    // Resetting after the set above leaves every flag zero, so later rotated calls
                    // go to the last branch.
                    resetInterstitialSteps();
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    flowCallback.onFlowFinished();
                }
            } else if (interstitialStep1 == 0 && interstitialStep2 == 1 && interstitialStep3 == 0 && interstitialStep4 == 0) {
                resetInterstitialSteps();
                setInterstitialStep3();

                if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                    showGoogleInterstitial();
                } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                    resetInterstitialSteps();
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    flowCallback.onFlowFinished();
                }
            } else if (interstitialStep1 == 0 && interstitialStep2 == 0 && interstitialStep3 == 1 && interstitialStep4 == 0) {
                resetInterstitialSteps();
                setInterstitialStep4();

                if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                    showGoogleInterstitial();
                } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                    resetInterstitialSteps();
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    flowCallback.onFlowFinished();
                }
            } else if (interstitialStep1 == 0 && interstitialStep2 == 0 && interstitialStep3 == 0 && interstitialStep4 == 1) {
                resetInterstitialSteps();
                setInterstitialStep1();

                if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                    showGoogleInterstitial();
                } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                    showFacebookInterstitial();
                } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                    openPromoLinkFromLoading();
                } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                    resetInterstitialSteps();
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    flowCallback.onFlowFinished();
                }
            } else {
                resetInterstitialSteps();
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flowCallback.onFlowFinished();
            }
        } else {
            if (Splash_Activity_Simply.firstAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.firstAdNetwork.equals("None")) {
                // The waterfall begins at the second slot because the first was "None".
                interstitialAttempt++;
                showNextInterstitialAd();
            }
        }
    }

    /**
     * Interstitial waterfall step: interstitialAttempt 1 to 3 pick the second to fourth network, a
     * "None" slot recurses with the counter raised, and past the fourth the loading dialog closes
     * and the flow ends without an ad. Example: the second network, Audience Network, errors, so
     * onError raises the counter from 1 to 2 and the third network is tried.
     */
    public void showNextInterstitialAd() {

        if (interstitialAttempt == 1) {
            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                interstitialAttempt++;
                showNextInterstitialAd();
            }
        } else if (interstitialAttempt == 2) {
            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                interstitialAttempt++;
                showNextInterstitialAd();
            }
        } else if (interstitialAttempt == 3) {
            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                interstitialAttempt++;
                showNextInterstitialAd();
            }
        } else {
            // Wrapped because this end can be reached on any failure path; a dismiss exception is
            // printed and the flow still ends.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flowCallback.onFlowFinished();
        }
    }

    /**
     * Same slot rules and ending as showNextInterstitialAd; the Google paths started by
     * startInterstitialFlow report failures here.
     */
    public void retryInterstitialAd() {

        if (interstitialAttempt == 1) {
            if (Splash_Activity_Simply.secondAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.secondAdNetwork.equals("None")) {
                interstitialAttempt++;
                retryInterstitialAd();
            }
        } else if (interstitialAttempt == 2) {
            if (Splash_Activity_Simply.thirdAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.thirdAdNetwork.equals("None")) {
                interstitialAttempt++;
                retryInterstitialAd();
            }
        } else if (interstitialAttempt == 3) {
            if (Splash_Activity_Simply.fourthAdNetwork.equals("Google")) {
                showGoogleInterstitial();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Facebook")) {
                showFacebookInterstitial();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("Custom")) {
                openPromoLinkFromLoading();
            } else if (Splash_Activity_Simply.fourthAdNetwork.equals("None")) {
                interstitialAttempt++;
                retryInterstitialAd();
            }
        } else {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flowCallback.onFlowFinished();
        }
    }

    // Alternates between the app open ad and the full screen ad when enabled
    public final void showGoogleInterstitial() {
        if (Splash_Activity_Simply.appOpenAdEnabled) {
            // appOpenAdTurn flips on each call while the app open ad is enabled: 0 shows the app
            // open ad and sets 1, 1 shows the full-screen ad and sets 0, so the two types
            // alternate across flows.
            if (Splash_Activity_Simply.appOpenAdTurn == 0) {
                Splash_Activity_Simply.appOpenAdTurn = 1;

                // A prefetched appOpenAd is shown directly. Otherwise one is loaded now and shown
                // from its load callback. In both cases a failure advances interstitialAttempt and
                // moves on to the next network.
                if (appOpenAd != null) {
                    // The callback is attached before show, so dismissal and show failure are both
                    // caught.
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal clears the used ad, ends the flow, closes the loading
                            // dialog that stayed behind the ad, and loads another one for next
                            // time.
                            appOpenAd = null;
                            flowCallback.onFlowFinished();
                            loadingDialog.dismiss();
                            prefetchRewardedAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            interstitialAttempt++;
                            showNextInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                    appOpenAd.show(activity);
                } else {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    // Loaded on demand with the same id and orientation as prefetchRewardedAd; the
                    // loading dialog stays up during the load.
                    AppOpenAd.load(activity, Splash_Activity_Simply.appOpenAdId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            interstitialAttempt++;
                            showNextInterstitialAd();
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd loadedAd) {
                            super.onAdLoaded(loadedAd);
                            // Stored in the shared slot so the dismissal handler below clears the
                            // same reference the prefetch checks.
                            appOpenAd = loadedAd;
                            loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    appOpenAd = null;
                                    loadingDialog.dismiss();
                                    flowCallback.onFlowFinished();
                                    prefetchRewardedAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    interstitialAttempt++;
                                    showNextInterstitialAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });
                            appOpenAd.show(activity);
                        }
                    });
                }
            } else {
                // The full-screen turn goes through showFullScreenAd, which serves the cached
                // interstitial or loads one.
                Splash_Activity_Simply.appOpenAdTurn = 0;
                showFullScreenAd();
            }
        } else {
            showFullScreenAd();
        }
    }

    /**
     * Shows an Audience Network interstitial for the flow. An ad already loaded in
     * mainInterstitial, for example by prefetchMainInterstitial, is shown at once and uses the
     * listener set when it was loaded. Otherwise a new one with the next id is loaded and shown
     * from onAdLoaded, and an error continues in showNextInterstitialAd.
     */
    public final void showFacebookInterstitial() {
        String adUnitId = "";

        if (mainInterstitialIndex == 0) {
            adUnitId = mainInterstitialIds[0];
            mainInterstitialIndex++;
        } else if (mainInterstitialIndex == 1) {
            adUnitId = mainInterstitialIds[1];
            mainInterstitialIndex++;
        } else if (mainInterstitialIndex == 2) {
            adUnitId = mainInterstitialIds[2];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 3) {
            adUnitId = mainInterstitialIds[3];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 4) {
            adUnitId = mainInterstitialIds[4];
            mainInterstitialIndex = 0;
        } else if (mainInterstitialIndex == 5) {
            adUnitId = mainInterstitialIds[5];
            mainInterstitialIndex = 0;
        }

        // The null check only makes the isAdLoaded test below possible; when the ad is unloaded, a
        // new object replaces this one.
        if (mainInterstitial == null) {
            mainInterstitial = new InterstitialAd(activity, adUnitId);
        }
        if (!mainInterstitial.isAdLoaded()) {

            mainInterstitial = new InterstitialAd(activity, adUnitId);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mainInterstitial.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The loading dialog closes when the interstitial actually appears,
                            // not when it loads.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Starts the next prefetch, which replaces mainInterstitial, then ends
                            // the flow.
                            prefetchMainInterstitial();
                            flowCallback.onFlowFinished();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            interstitialAttempt++;
                            showNextInterstitialAd();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            // Shown as soon as it loads, since a flow is waiting behind the
                            // loading dialog.
                            mainInterstitial.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    })
                    .build();
            mainInterstitial.loadAd(loadAdConfig);
        } else {
            // Ready ad: shown directly; its earlier listener handles dialog dismissal and the end
            // of the flow.
            mainInterstitial.show();
        }
    }

    /**
     * Used where the network slot is "Custom". The loading dialog closes and the flow ends first,
     * then customAdUrl opens with an ACTION_VIEW intent carrying Custom Tabs extras, so a
     * supporting browser can show it as a Custom Tab. loadingDialog must exist, so this relies on
     * a flow starter having run.
     */
    public void openPromoLinkFromLoading() {
        loadingDialog.dismiss();
        flowCallback.onFlowFinished();

        String url = Splash_Activity_Simply.customAdUrl;
        boolean enableInstant = true;

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // A fresh Intent has no extras, so the session extra is always added; in the Custom Tabs
        // protocol, a session key with a null binder marks a tab opened without a session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }

        // Asks for instant apps to be allowed and passes 0 for the share-state extra.
        putCustomTabExtras(intent,
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enableInstant,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);

        intent.setData(uri);

        // Started from the stored activity with a null options Bundle, after the flow callback has
        // already run.
        activity.startActivity(intent, null);
    }

    /**
     * Intent has no putExtra for an IBinder, so the binder goes into a Bundle that is merged into
     * the intent's extras; a null binder still creates the key.
     */
    public static void putBinderExtra(String key, IBinder binder, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBinder(key, binder);
        intent.putExtras(bundle);
    }

    /**
     * Adds one boolean extra and one int extra under the given keys.
     */
    public static void putCustomTabExtras(Intent intent,
                                          String extraKey, boolean extraValue,
                                          String key, int value) {

        intent.putExtra(extraKey, extraValue);
        intent.putExtra(key, value);
    }

    /**
     * Exit counterpart of the interstitial starters. With exitAdsEnabled off, the callback runs at
     * once. Offline, the no-internet sheet appears and the callback is not run. Otherwise
     * exitAdInterval and exitAdCountdown gate the ad exactly as the interstitial interval does,
     * and the exit dialog is always shown, with no hide option.
     */
    public void startExitFlow(ExitCallback callback) {
        exitCallback = callback;
        // Reset so the exit waterfall starts from the first exit network on each flow.
        exitAttempt = 0;

        if (Splash_Activity_Simply.exitAdsEnabled) {
            if (isNetworkAvailable()) {
                if (Splash_Activity_Simply.exitAdInterval == 0) {
                    exitDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    exitDialog.setContentView(R.layout.ad_loading_dialog);
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                    showExitAd();
                } else if (Splash_Activity_Simply.exitAdInterval == Splash_Activity_Simply.exitAdCountdown) {
                    // Same rule as the interstitial countdown: with interval 2 and countdown 2,
                    // calls 1 and 4 show an ad and calls 2 and 3 count down through 1 and 0,
                    // resetting to 2.
                    Splash_Activity_Simply.exitAdCountdown = Splash_Activity_Simply.exitAdInterval - 1;
                    exitDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    exitDialog.setContentView(R.layout.ad_loading_dialog);
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                    showExitAd();
                } else {
                    if (Splash_Activity_Simply.exitAdCountdown == 0) {
                        Splash_Activity_Simply.exitAdCountdown = Splash_Activity_Simply.exitAdInterval;
                    } else {
                        Splash_Activity_Simply.exitAdCountdown = Splash_Activity_Simply.exitAdCountdown - 1;
                    }

                    exitCallback.onExitFinished();
                }
            } else {

                showNoInternetSheet();
            }
        } else {
            // Exit ads disabled: the caller proceeds at once, with no dialog and no network check.
            exitCallback.onExitFinished();
        }
    }

    /**
     * Chooses the exit network from the four exit slots, either by the exit step flags when
     * rotating or through the exit waterfall. The structure, the "None" handling and the all-zero
     * fallback mirror showInterstitialAd, using exitDialog and exitCallback.
     */
    public final void showExitAd() {
        if (Splash_Activity_Simply.adRotationEnabled) {
            if (exitStep1 == 1 && exitStep2 == 0 && exitStep3 == 0 && exitStep4 == 0) {
                resetExitSteps();
                setExitStep2();

                if (Splash_Activity_Simply.firstExitAdNetwork.equals("Google")) {
                    showExitFullScreenAd();
                } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("Facebook")) {
                    showExitInterstitialAd();
                } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("Custom")) {
                    openPromoLinkFromExit();
                } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("None")) {
                    resetExitSteps();
                    try {
                        exitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exitCallback.onExitFinished();
                }
            } else if (exitStep1 == 0 && exitStep2 == 1 && exitStep3 == 0 && exitStep4 == 0) {
                resetExitSteps();
                setExitStep3();

                if (Splash_Activity_Simply.secondExitAdNetwork.equals("Google")) {
                    showExitFullScreenAd();
                } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("Facebook")) {
                    showExitInterstitialAd();
                } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("Custom")) {
                    openPromoLinkFromExit();
                } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("None")) {
                    resetExitSteps();
                    try {
                        exitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exitCallback.onExitFinished();
                }
            } else if (exitStep1 == 0 && exitStep2 == 0 && exitStep3 == 1 && exitStep4 == 0) {
                resetExitSteps();
                setExitStep4();

                if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Google")) {
                    showExitFullScreenAd();
                } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Facebook")) {
                    showExitInterstitialAd();
                } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Custom")) {
                    openPromoLinkFromExit();
                } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("None")) {
                    resetExitSteps();
                    try {
                        exitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exitCallback.onExitFinished();
                }
            } else if (exitStep1 == 0 && exitStep2 == 0 && exitStep3 == 0 && exitStep4 == 1) {
                resetExitSteps();
                setExitStep1();

                if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Google")) {
                    showExitFullScreenAd();
                } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Facebook")) {
                    showExitInterstitialAd();
                } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Custom")) {
                    openPromoLinkFromExit();
                } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("None")) {
                    resetExitSteps();
                    try {
                        exitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exitCallback.onExitFinished();
                }
            } else {
                resetExitSteps();
                try {
                    exitDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitCallback.onExitFinished();
            }
        } else {
            if (Splash_Activity_Simply.firstExitAdNetwork.equals("Google")) {
                showExitFullScreenAd();
            } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("Facebook")) {
                showExitInterstitialAd();
            } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("Custom")) {
                openPromoLinkFromExit();
            } else if (Splash_Activity_Simply.firstExitAdNetwork.equals("None")) {
                // "None" in the first exit slot moves the exit waterfall to the second slot.
                exitAttempt++;
                showNextExitAd();
            }
        }
    }

    /**
     * Exit waterfall step: exitAttempt 1 to 3 pick the second to fourth exit network, "None"
     * recurses with the counter raised, and past the fourth exitDialog closes and the exit
     * callback runs.
     */
    public void showNextExitAd() {
        if (exitAttempt == 1) {
            if (Splash_Activity_Simply.secondExitAdNetwork.equals("Google")) {
                showExitFullScreenAd();
            } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("Facebook")) {
                showExitInterstitialAd();
            } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("Custom")) {
                openPromoLinkFromExit();
            } else if (Splash_Activity_Simply.secondExitAdNetwork.equals("None")) {
                exitAttempt++;
                showNextExitAd();
            }
        } else if (exitAttempt == 2) {
            if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Google")) {
                showExitFullScreenAd();
            } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Facebook")) {
                showExitInterstitialAd();
            } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("Custom")) {
                openPromoLinkFromExit();
            } else if (Splash_Activity_Simply.thirdExitAdNetwork.equals("None")) {
                exitAttempt++;
                showNextExitAd();
            }
        } else if (exitAttempt == 3) {
            if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Google")) {
                showExitFullScreenAd();
            } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Facebook")) {
                showExitInterstitialAd();
            } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("Custom")) {
                openPromoLinkFromExit();
            } else if (Splash_Activity_Simply.fourthExitAdNetwork.equals("None")) {
                exitAttempt++;
                showNextExitAd();
            }
        } else {
            try {
                exitDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            exitCallback.onExitFinished();
        }
    }

    /**
     * Exit twin of openPromoLinkFromLoading: closes exitDialog and runs the exit callback before
     * launching customAdUrl with the same Custom Tabs extras.
     */
    public void openPromoLinkFromExit() {
        exitDialog.dismiss();
        exitCallback.onExitFinished();

        String url = Splash_Activity_Simply.customAdUrl;
        boolean enableInstant = true;

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }

        putCustomTabExtras(intent,
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enableInstant,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);

        intent.setData(uri);

        activity.startActivity(intent, null);
    }

    /**
     * Exit twin of showFacebookInterstitial, using exitInterstitialIds, exitInterstitialIndex and
     * the exitInterstitial slot; errors continue in showNextExitAd.
     */
    public final void showExitInterstitialAd() {
        String adUnitId = "";

        if (exitInterstitialIndex == 0) {
            adUnitId = exitInterstitialIds[0];
            exitInterstitialIndex++;
        } else if (exitInterstitialIndex == 1) {
            adUnitId = exitInterstitialIds[1];
            exitInterstitialIndex++;
        } else if (exitInterstitialIndex == 2) {
            adUnitId = exitInterstitialIds[2];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 3) {
            adUnitId = exitInterstitialIds[3];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 4) {
            adUnitId = exitInterstitialIds[4];
            exitInterstitialIndex = 0;
        } else if (exitInterstitialIndex == 5) {
            adUnitId = exitInterstitialIds[5];
            exitInterstitialIndex = 0;
        }

        if (exitInterstitial == null) {
            exitInterstitial = new InterstitialAd(activity, adUnitId);
        }
        if (!exitInterstitial.isAdLoaded()) {

            exitInterstitial = new InterstitialAd(activity, adUnitId);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = exitInterstitial.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The exit dialog closes when the ad appears on screen.
                            exitDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Loads the next exit interstitial before returning control through
                            // the exit callback.
                            prefetchExitInterstitial();
                            exitCallback.onExitFinished();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            exitAttempt++;
                            showNextExitAd();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Shown straight from the load callback while the exit dialog is still
                            // up.
                            exitInterstitial.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    })
                    .build();
            exitInterstitial.loadAd(loadAdConfig);
        } else {
            // Already loaded, for example by prefetchExitInterstitial, so it shows with the
            // listener from that load.
            exitInterstitial.show();
        }
    }

    /**
     * Exit twin of showFullScreenAd. The cached exitFullScreenAd is shown if present; otherwise
     * one is loaded now. exitLoadIndex advances before the cache check, even on a hit. Dismissal
     * clears the slot, then prefetches, then runs the exit callback.
     */
    public final void showExitFullScreenAd() {
        String adUnitId = "";

        if (exitLoadIndex == 0) {
            adUnitId = exitLoadIds[0];
            exitLoadIndex++;
        } else if (exitLoadIndex == 1) {
            adUnitId = exitLoadIds[1];
            exitLoadIndex++;
        } else if (exitLoadIndex == 2) {
            adUnitId = exitLoadIds[2];
            exitLoadIndex = 0;
        }

        if (exitFullScreenAd == null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword("Insurance")
                    .addKeyword("Loans")
                    .addKeyword("Mortgage")
                    .addKeyword("Attorney")
                    .addKeyword("Credit")
                    .addKeyword("Donate")
                    .build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Load failure moves the exit waterfall to its next slot.
                    exitAttempt++;
                    showNextExitAd();
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                    exitDialog.dismiss();
                    loadedAd.show(activity);

                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared before the prefetch, so the prefetch sees an empty slot and
                            // loads.
                            exitFullScreenAd = null;
                            prefetchExitFullScreenAd();
                            exitCallback.onExitFinished();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            exitAttempt++;
                            showNextExitAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            });
        } else {
            // Cache hit: the dialog closes and the stored exit ad shows immediately.
            exitDialog.dismiss();
            exitFullScreenAd.show(activity);

            exitFullScreenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    exitFullScreenAd = null;
                    prefetchExitFullScreenAd();
                    exitCallback.onExitFinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    exitAttempt++;
                    showNextExitAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    }

    /**
     * Renders a Google native ad into viewGroup with the small layout, replacing its children. It
     * hands the ad to the NativeAdView last, after the asset views have been registered and filled
     * in.
     */
    public final void bindNativeAdCompact(com.google.android.gms.ads.nativead.NativeAd nativeAd, ViewGroup viewGroup) {
        View adView = LayoutInflater.from(activity).inflate(R.layout.google_native_small, null);
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
        NativeAdView nativeAdView = adView.findViewById(R.id.adView);

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.adMedia));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.adHeadline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.adBody));
        // findViewById also matches a view's own id, so the call-to-action view registered here is
        // nativeAdView itself, which makes the whole ad a tap target; the button text goes on the
        // separate adCallToAction view.
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.adView));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.adIcon));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body hides the text but keeps its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        // With no call to action, this hides the registered call-to-action view, which is the
        // whole NativeAdView.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.findViewById(R.id.adCallToAction)).setText(nativeAd.getCallToAction());
        }

        // A missing icon uses GONE, which frees its space, unlike the INVISIBLE used for the body.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Large-layout version of bindNativeAdCompact. It also fills price, store, star rating and
     * advertiser, each hidden when the ad lacks it: price and store with GONE, rating and
     * advertiser with INVISIBLE.
     */
    public final void bindNativeAdFull(com.google.android.gms.ads.nativead.NativeAd nativeAd, ViewGroup viewGroup) {
        View adView = LayoutInflater.from(activity).inflate(R.layout.google_native_large, null);
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
        NativeAdView nativeAdView = adView.findViewById(R.id.adView);

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.adMedia));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.adHeadline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.adBody));
        // As in the compact binder, this resolves to nativeAdView itself, so the whole large ad is
        // the call-to-action target.
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.adView));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.adIcon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.adPrice));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.adStars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.adStore));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.adAdvertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.findViewById(R.id.adCallToAction)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, converted to a float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is set, so the ad is attached to a fully populated view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
