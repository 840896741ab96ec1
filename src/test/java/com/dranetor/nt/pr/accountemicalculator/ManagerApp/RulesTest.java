/*
 * Each test bends a few statics of Splash_Activity_Simply or AdManager, most often filling an id
 * array with empty strings so that every load from it fails. It then drives the manager and checks
 * the container's children and visibility, the dialogs, the cursor and step fields, and the
 * callback count. Together they pin down the order of fallback and how rotation and the countdowns
 * pick a network or skip a step. They also check how the native binders show or hide each asset.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.dranetor.nt.pr.accountemicalculator.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules that the jobs rest on: fallback, "None", rotation, intervals, the app open turn, the
 * switches, the custom ad and the native binders.
 */
public class RulesTest extends AdTestBase {

    /**
     * Replaces the container field, so the helpers and assertions look at a fresh, empty
     * container; unlike the one from AdTestBase, it is not the content view.
     */
    private FrameLayout newContainer() {
        container = new FrameLayout(activity);
        return container;
    }

    @Test
    public void bannerFallsBackThroughTheNetworksInOrderAndHidesWhenAllFail() {
        // Every Google and Facebook banner id is empty, so both networks fail and the custom
        // banner is reached.
        AdManager.googleBannerIds = new String[]{"", "", ""};
        AdManager.facebookBannerIds = new String[]{"", "", "", "", "", ""};
        manager.showBannerAd(container);
        idle();
        // Each failed network's view stays in the container, so the children record the order
        // tried: Google, then Facebook, then the custom banner.
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(container.getChildAt(1) instanceof AdView);
        assertNotNull(container.getChildAt(2).findViewById(R.id.customBannerImage));
        assertEquals(View.VISIBLE, container.getVisibility());

        // With no usable image URLs the custom step adds nothing, so only the two failed banners
        // remain and the container is GONE.
        for (String urls : new String[]{"[]", "not a json array"}) {
            Splash_Activity_Simply.customBannerImageUrls = urls;
            manager.showBannerAd(newContainer());
            idle();
            assertEquals(2, container.getChildCount());
            assertEquals(View.GONE, container.getVisibility());
        }
    }

    @Test
    public void cardFallsBackFromNoneThroughFailuresToTheSmallCustomCard() {
        // The "None" first slot is skipped, and the card falls back through failing Facebook and
        // Google to the custom card.
        Splash_Activity_Simply.firstAdNetwork = "None";
        Splash_Activity_Simply.secondAdNetwork = "Facebook";
        Splash_Activity_Simply.thirdAdNetwork = "Google";
        Splash_Activity_Simply.fourthAdNetwork = "Custom";
        AdManager.facebookNativeIds = new String[]{"", "", "", "", "", ""};
        AdManager.nativePrefetchIds = new String[]{"", "", ""};
        manager.showCardBannerAd(container);
        idle();
        // Each failed network moves its own cursor on by one.
        assertEquals(1, AdManager.facebookCardIndex);
        assertEquals(1, AdManager.nativePrefetchIndex);
        // The small custom card is at least 120 dp high; the large one below is 250 dp.
        assertEquals(dp(120), container.getChildAt(0).findViewById(R.id.customAdLayout).getMinimumHeight());

        // Ending the order with "None" after all the failures hides the container.
        Splash_Activity_Simply.fourthAdNetwork = "None";
        manager.showCardBannerAd(newContainer());
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeFallsBackToTheLargeCustomCardAndBindsFacebookNatives() {
        // Only the native slot's Google ids are emptied, so its Google load fails and the "Custom"
        // second slot gives the large custom card.
        AdManager.altNativePrefetchIds = new String[]{"", "", ""};
        Splash_Activity_Simply.secondAdNetwork = "Custom";
        manager.showNativeBannerAd(container);
        idle();
        assertEquals(dp(250), container.getChildAt(0).findViewById(R.id.customAdLayout).getMinimumHeight());

        // With "Facebook" first, the native slot gets the large Facebook layout, with an options
        // view in its ad choices container and the call to action INVISIBLE.
        Splash_Activity_Simply.firstAdNetwork = "Facebook";
        manager.showNativeBannerAd(newContainer());
        idle();
        NativeAdLayout large = (NativeAdLayout) container.getChildAt(0);
        assertEquals("Test ad: facebook-native-1", text(large, R.id.nativeAdTitle));
        assertTrue(((ViewGroup) large.findViewById(R.id.adChoicesContainer)).getChildAt(0) instanceof AdOptionsView);
        assertEquals(View.INVISIBLE, large.findViewById(R.id.nativeAdCallToAction).getVisibility());

        // The card shows the same Facebook ad in its small layout, which has no ad choices
        // container.
        manager.showCardBannerAd(newContainer());
        idle();
        NativeAdLayout small = (NativeAdLayout) container.getChildAt(0);
        assertEquals("Test ad: facebook-native-1", text(small, R.id.adHeadline));
        assertNull(small.findViewById(R.id.adChoicesContainer));
    }

    @Test
    public void facebookBannerIsFiftyOrNinetyDpHigh() {
        Splash_Activity_Simply.firstAdNetwork = "Facebook";
        manager.showBannerAd(container);
        // Both calls run before one idle. The first banner is 50 dp and the second 90 dp, and the
        // second takes facebook-banner-2 because the first call moved the cursor.
        Splash_Activity_Simply.smallFacebookBanner = false;
        manager.showBannerAd(container);
        idle();
        assertEquals(dp(50), container.getChildAt(0).getLayoutParams().height);
        assertEquals(dp(90), container.getChildAt(1).getLayoutParams().height);
        assertEquals("Test ad: facebook-banner-2", creative(container.getChildAt(1)));
    }

    @Test
    public void googleBannersTakeTheThreeBannerIdsInTurn() {
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            manager.showBannerAd(container);
            idle();
            shown[i] = creative(container);
        }
        assertArrayEquals(new String[]{"Test ad: google-banner-1", "Test ad: google-banner-2", "Test ad: google-banner-3"}, shown);
    }

    @Test
    public void rotationTakesOneNetworkPerCallWithACursorPerSlot() {
        Splash_Activity_Simply.adRotationEnabled = true;
        Class<?>[] banners = new Class<?>[5];
        int[] visibility = new int[5];
        for (int i = 0; i < 5; i++) {
            // With the default order Google, Facebook, Custom, None, rotation takes one network
            // per call. The custom banner is an ImageView, and the "None" call adds nothing and
            // leaves the container INVISIBLE. The fifth call wraps back to Google.
            manager.showBannerAd(newContainer());
            idle();
            banners[i] = container.getChildCount() == 0 ? null : container.getChildAt(0).getClass();
            visibility[i] = container.getVisibility();
        }
        assertArrayEquals(new Class<?>[]{com.google.android.gms.ads.AdView.class, AdView.class, ImageView.class, null, com.google.android.gms.ads.AdView.class}, banners);
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE}, visibility);

        // The card and native slots keep their own rotation cursors: the card and the first native
        // call both start at Google, and the second native call moves on to Facebook.
        manager.showCardBannerAd(newContainer());
        idle();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        manager.showNativeBannerAd(newContainer());
        idle();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        manager.showNativeBannerAd(newContainer());
        idle();
        assertTrue(container.getChildAt(0) instanceof NativeAdLayout);

        // After resetCardSteps, the next card call leaves the container INVISIBLE before any idle,
        // and the cardStep fields sum to 0.
        AdManager.resetCardSteps();
        manager.showCardBannerAd(newContainer());
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(0, AdManager.cardStep1 + AdManager.cardStep2 + AdManager.cardStep3 + AdManager.cardStep4);
    }

    @Test
    public void interstitialAndExitRotationTakeOneNetworkPerStepAndNoneEndsTheStep() {
        Splash_Activity_Simply.adRotationEnabled = true;
        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.exitAdInterval = 0;
        // Interstitial and exit steps rotate separately. Two interstitial steps take Google, then
        // Facebook. Two exit steps take Google, then the "None" second exit slot, which shows
        // nothing yet still finishes the step and closes the exit dialog.
        Splash_Activity_Simply.secondExitAdNetwork = "None";
        String[] ads = new String[4];
        Runnable[] steps = {
                () -> manager.startInterstitialFlowSimple(flowDone),
                () -> manager.startInterstitialFlowSimple(flowDone),
                () -> manager.startExitFlow(exitDone),
                () -> manager.startExitFlow(exitDone)};
        for (int i = 0; i < steps.length; i++) {
            int before = finished;
            steps[i].run();
            idle();
            ads[i] = fullScreenAd();
            if (ads[i] != null) {
                closeAd();
            }
            assertEquals(before + 1, finished);
        }
        assertArrayEquals(new String[]{"Test ad: google-interstitial-1", "Test ad: facebook-interstitial-1",
                "Test ad: google-interstitial-1", null}, ads);
        assertFalse(manager.exitDialog.isShowing());
        assertEquals(0, AdManager.exitStep1 + AdManager.exitStep2 + AdManager.exitStep3 + AdManager.exitStep4);
    }

    @Test
    public void intervalsAndCountdownsPickWhichStepsShowAnAd() {
        // With the default interval 3 and countdown 3, the two interstitial flows alternate yet
        // share one countdown, so ads fall on steps 1 and 5. With exit interval 2, they fall on
        // exit steps 1 and 4.
        boolean[] interstitials = new boolean[5];
        for (int i = 0; i < 5; i++) {
            interstitials[i] = stepShowsAd(i % 2 == 0 ? () -> manager.startInterstitialFlowSimple(flowDone)
                    : () -> manager.startInterstitialFlow(flowDone));
        }
        assertArrayEquals(new boolean[]{true, false, false, false, true}, interstitials);

        boolean[] exits = new boolean[4];
        for (int i = 0; i < 4; i++) {
            exits[i] = stepShowsAd(() -> manager.startExitFlow(exitDone));
        }
        assertArrayEquals(new boolean[]{true, false, false, true}, exits);
    }

    @Test
    public void googleInterstitialAlternatesWithTheAppOpenAd() {
        Splash_Activity_Simply.interstitialInterval = 0;
        // The Google turn alternates: the app open ad first, then the interstitial. Blanking the
        // app open id after the first show makes its refill fail. The third step, an app open
        // turn, then falls back to the next network and shows the Facebook interstitial.
        Splash_Activity_Simply.appOpenAdEnabled = true;
        String[] ads = new String[3];
        for (int i = 0; i < 3; i++) {
            manager.startInterstitialFlowSimple(flowDone);
            idle();
            ads[i] = fullScreenAd();
            // Without an app open ad id, the refill after the close fails and the next turn falls back.
            Splash_Activity_Simply.appOpenAdId = "";
            closeAd();
        }
        assertArrayEquals(new String[]{"Test ad: google-app-open", "Test ad: google-interstitial-1",
                "Test ad: facebook-interstitial-1"}, ads);
        assertEquals(3, finished);
    }

    @Test
    public void hiddenLoadingDialogAndDisabledExitAdsStillFinishTheirSteps() {
        Splash_Activity_Simply.interstitialInterval = 0;
        // With the loading dialog hidden, the ad still shows and closes normally, and the dialog
        // is never among those shown.
        Splash_Activity_Simply.hideAdLoadingDialog = true;
        assertTrue(stepShowsAd(() -> manager.startInterstitialFlowSimple(flowDone)));
        assertFalse(ShadowDialog.getShownDialogs().contains(manager.loadingDialog));

        // Disabled exit ads finish the exit step before any idle and never create the exit dialog.
        Splash_Activity_Simply.exitAdsEnabled = false;
        manager.startExitFlow(exitDone);
        assertEquals(2, finished);
        assertNull(manager.exitDialog);
    }

    @Test
    public void stepsFinishWhenEveryNetworkFails() {
        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.exitAdInterval = 0;
        // The third slots are "None", and every Google and Facebook full-screen id is empty. Both
        // networks fail and "None" ends the fallback, yet each step finishes once, with its dialog
        // closed and no ad showing.
        Splash_Activity_Simply.thirdAdNetwork = "None";
        Splash_Activity_Simply.thirdExitAdNetwork = "None";
        AdManager.fullScreenLoadIds = new String[]{"", "", ""};
        AdManager.exitLoadIds = new String[]{"", "", ""};
        AdManager.mainInterstitialIds = new String[]{"", "", "", "", "", ""};
        AdManager.exitInterstitialIds = new String[]{"", "", "", "", "", ""};
        manager.startInterstitialFlowSimple(flowDone);
        manager.startExitFlow(exitDone);
        idle();
        assertEquals(2, finished);
        assertFalse(manager.loadingDialog.isShowing());
        assertFalse(manager.exitDialog.isShowing());
        assertNull(fullScreenAd());
    }

    @Test
    public void facebookInterstitialsCloseThenPrefetchTheNext() {
        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.exitAdInterval = 0;
        // Both flows put "Facebook" first. After each close, the shown InterstitialAd has been
        // replaced by a new one that is already loaded.
        Splash_Activity_Simply.firstAdNetwork = "Facebook";
        Splash_Activity_Simply.firstExitAdNetwork = "Facebook";
        manager.startInterstitialFlowSimple(flowDone);
        idle();
        InterstitialAd shown = manager.mainInterstitial;
        assertFalse(manager.loadingDialog.isShowing());
        closeAd();
        assertEquals(1, finished);
        assertTrue(manager.mainInterstitial != shown && manager.mainInterstitial.isAdLoaded());

        manager.startExitFlow(exitDone);
        idle();
        shown = manager.exitInterstitial;
        assertEquals("Test ad: facebook-interstitial-1", fullScreenAd());
        assertFalse(manager.exitDialog.isShowing());
        closeAd();
        assertEquals(2, finished);
        assertTrue(manager.exitInterstitial != shown && manager.exitInterstitial.isAdLoaded());
    }

    @Test
    public void customAdsOpenCustomAdUrl() {
        // Three custom views are appended in order, so child 0 is the banner, child 1 the card and
        // child 2 the alternative card.
        manager.showCustomBanner(container);
        manager.showCustomCard(container);
        manager.showCustomCardAlt(container);
        ImageView image = container.getChildAt(0).findViewById(R.id.customBannerImage);
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // The banner image, each card and each card's button all open customAdUrl.
        View[] taps = {image, container.getChildAt(1), container.getChildAt(1).findViewById(R.id.customAdButton),
                container.getChildAt(2), container.getChildAt(2).findViewById(R.id.customAdButton)};
        for (View tap : taps) {
            tap.performClick();
            assertOpened();
        }

        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.firstAdNetwork = "Custom";
        Splash_Activity_Simply.firstExitAdNetwork = "Custom";
        // With "Custom" first, the step finishes before any idle with the loading dialog closed.
        // The URL opens in a view intent carrying the custom tabs session extra, and the exit step
        // opens the same URL.
        manager.startInterstitialFlowSimple(flowDone);
        assertEquals(1, finished);
        assertFalse(manager.loadingDialog.isShowing());
        assertTrue(assertOpened().getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        manager.startExitFlow(exitDone);
        assertEquals(2, finished);
        assertOpened();
    }

    private Intent assertOpened() {
        // Takes the next started intent off the queue, so each call checks one launch; if none was
        // started it is null and the test fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(Splash_Activity_Simply.customAdUrl), intent.getData());
        return intent;
    }

    private int dp(int value) {
        // Rounds dp to pixels; for example, 120 dp at density 1.5 gives 180.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** A native ad with every asset present. */
    private static NativeAd fullNativeAd(final Drawable icon) {
        // Every getter returns a value, so the binders see each asset as present.
        return new NativeAd("Headline") {
            @Override
            public String getAdvertiser() {
                return "Advertiser";
            }

            @Override
            public String getBody() {
                return "Body";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public NativeAd.Image getIcon() {
                return new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return icon;
                    }
                };
            }

            @Override
            public String getPrice() {
                return "$1.99";
            }

            @Override
            public Double getStarRating() {
                return 4.5;
            }

            @Override
            public String getStore() {
                return "Store";
            }
        };
    }

    @Test
    public void nativeBindersShowPresentAssetsAndHideMissingOnes() {
        Drawable icon = new ColorDrawable();
        // With every asset present, the full binder fills each text, sets 4.5 stars and the given
        // icon, and leaves every asset view VISIBLE.
        manager.bindNativeAdFull(fullNativeAd(icon), container);
        View full = container.getChildAt(0);
        assertEquals("Headline Body Install Advertiser $1.99 Store", text(full, R.id.adHeadline) + " " + text(full, R.id.adBody) + " "
                + text(full, R.id.adCallToAction) + " " + text(full, R.id.adAdvertiser) + " " + text(full, R.id.adPrice) + " "
                + text(full, R.id.adStore));
        assertEquals(4.5f, ((RatingBar) full.findViewById(R.id.adStars)).getRating(), 0f);
        assertEquals(icon, ((ImageView) full.findViewById(R.id.adIcon)).getDrawable());
        for (int id : new int[]{R.id.adView, R.id.adBody, R.id.adIcon, R.id.adPrice, R.id.adStore, R.id.adStars, R.id.adAdvertiser}) {
            assertEquals(View.VISIBLE, full.findViewById(id).getVisibility());
        }
        // The compact binder fills the body and the call to action and shows the icon.
        manager.bindNativeAdCompact(fullNativeAd(icon), container);
        View compact = container.getChildAt(0);
        assertEquals("Body Install", text(compact, R.id.adBody) + " " + text(compact, R.id.adCallToAction));
        assertEquals(View.VISIBLE, compact.findViewById(R.id.adIcon).getVisibility());

        // For a NativeAd with only a headline, adView, body, advertiser and stars turn INVISIBLE,
        // while icon, price and store turn GONE.
        manager.bindNativeAdFull(new NativeAd("Headline"), container);
        full = container.getChildAt(0);
        int[] ids = {R.id.adView, R.id.adBody, R.id.adIcon, R.id.adPrice, R.id.adStore, R.id.adStars, R.id.adAdvertiser};
        int[] hidden = {View.INVISIBLE, View.INVISIBLE, View.GONE, View.GONE, View.GONE, View.INVISIBLE, View.INVISIBLE};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(hidden[i], full.findViewById(ids[i]).getVisibility());
        }
        // The compact binder hides the missing body as INVISIBLE and the missing icon as GONE.
        manager.bindNativeAdCompact(new NativeAd("Headline"), container);
        compact = container.getChildAt(0);
        assertEquals(View.INVISIBLE, compact.findViewById(R.id.adBody).getVisibility());
        assertEquals(View.GONE, compact.findViewById(R.id.adIcon).getVisibility());
    }
}
