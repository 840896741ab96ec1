/*
 * Tests each public job of AdManager: the three banner slots, both interstitial flows, the exit
 * flow, prefetching and the offline sheet. Each runs on the defaults that AdTestBase restores, so
 * "Google" is the first network. Each checks what lands in the container or the full-screen dialog
 * and how many times the callbacks ran.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranetor.nt.pr.accountemicalculator.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;


/**
 * One test a job, each through the AdManager of the launched splash.
 */
public class JobsTest extends AdTestBase {

    @Test
    public void offlineEveryEntryPointShowsTheSheetAndRetryWaitsForANetwork() {
        // Going offline before any call means every entry point meets the missing network.
        setOnline(false);
        Runnable[] entryPoints = {
                () -> manager.showBannerAd(container),
                () -> manager.showCardBannerAd(container),
                () -> manager.showNativeBannerAd(container),
                () -> manager.startInterstitialFlowSimple(flowDone),
                () -> manager.startInterstitialFlow(flowDone),
                () -> manager.startExitFlow(exitDone)};
        Dialog previous = null;
        for (Runnable entryPoint : entryPoints) {
            entryPoint.run();
            idle();
            Dialog sheet = latestDialog();
            assertTrue(sheet instanceof BottomSheetDialog);
            // Each entry point opens a new bottom sheet rather than reusing the one already
            // showing.
            assertNotSame(previous, sheet);
            assertTrue(sheet.isShowing());
            previous = sheet;
        }
        // While offline, no callback runs and nothing is added to the container.
        assertEquals(0, finished);
        assertEquals(0, container.getChildCount());

        Button retry = previous.findViewById(R.id.retryButton);
        assertEquals("Retry", retry.getText().toString());
        // A retry while still offline leaves the sheet showing, and so does a back press; only a
        // retry once online closes it.
        retry.performClick();
        previous.onBackPressed();
        idle();
        assertTrue(previous.isShowing());
        setOnline(true);
        retry.performClick();
        idle();
        assertFalse(previous.isShowing());
    }

    @Test
    public void bannerShowsTheFirstNetworksBanner() {
        manager.showBannerAd(container);
        idle();
        // The first banner uses the first Google banner id.
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals("Test ad: google-banner-1", creative(container));
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void cardBindsAGoogleNativeAdIntoTheSmallLayoutAndRefillsTheCache() {
        manager.showCardBannerAd(container);
        idle();
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Test ad: google-native-1", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Test ad: google-native-1", adView.getNativeAd().getHeadline());
        assertTrue(adView.isShown());
        assertEquals("Install", text(adView, R.id.adCallToAction));
        // The card's small layout has no price view; the native slot's large layout below has one.
        assertNull(adView.findViewById(R.id.adPrice));
        // After the ad is shown, the cache holds a fresh ad loaded with the next native id.
        assertEquals("Test ad: google-native-2", manager.cachedNativeAd.getHeadline());
    }

    @Test
    public void nativeBindsAGoogleNativeAdIntoTheLargeLayout() {
        manager.showNativeBannerAd(container);
        idle();
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Test ad: google-native-1", ((TextView) adView.getHeadlineView()).getText().toString());
        assertTrue(adView.isShown());
        assertEquals("Install", text(adView, R.id.adCallToAction));
        assertNotNull(adView.findViewById(R.id.adPrice));
        assertEquals("Test ad: google-native-2", manager.cachedNativeAd.getHeadline());
    }

    @Test
    public void interstitialFlowShowsTheLoadingDialogThenTheAdThenRunsTheCallback() {
        // An interval of 0 makes this step show an ad.
        Splash_Activity_Simply.interstitialInterval = 0;
        manager.startInterstitialFlowSimple(flowDone);
        Dialog loading = manager.loadingDialog;
        // The loading dialog shows before any idle and is gone once the load has run.
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertEquals("Test ad: google-interstitial-1", fullScreenAd());
        // The callback waits until the ad is closed.
        assertEquals(0, finished);
        closeAd();
        assertEquals(1, finished);
    }

    @Test
    public void interstitialFlowWithRetryStartsAtTheFirstNetworkAndFallsBack() {
        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.adRotationEnabled = true;
        AdManager.setInterstitialStep3();
        // Empty Google load ids make the first network fail, so the flow falls back. The load
        // cursor moves on by one, and the second network's interstitial shows.
        AdManager.fullScreenLoadIds = new String[]{"", "", ""};
        manager.startInterstitialFlow(flowDone);
        idle();
        assertEquals(1, AdManager.fullScreenLoadIndex);
        assertEquals("Test ad: facebook-interstitial-1", fullScreenAd());
        closeAd();
        assertEquals(1, finished);
    }

    @Test
    public void exitFlowShowsTheExitDialogThenTheExitAdThenRunsTheCallback() {
        manager.startExitFlow(exitDone);
        Dialog exitDialog = manager.exitDialog;
        // With interval 2 and countdown 2, the first exit step shows an ad once the exit dialog
        // has closed; the countdown then stands at 1.
        assertTrue(exitDialog.isShowing());
        idle();
        assertFalse(exitDialog.isShowing());
        assertEquals("Test ad: google-interstitial-1", fullScreenAd());
        closeAd();
        assertEquals(1, finished);
        assertEquals(1, Splash_Activity_Simply.exitAdCountdown);
    }

    @Test
    public void prefetchedAdsShowAtOnce() {
        Splash_Activity_Simply.interstitialInterval = 0;
        Splash_Activity_Simply.exitAdInterval = 0;
        manager.prefetchNativeAd();
        manager.prefetchAltNativeAd();
        manager.prefetchFullScreenAd();
        manager.prefetchExitFullScreenAd();
        manager.prefetchRewardedAd();
        manager.prefetchMainInterstitial();
        manager.prefetchExitInterstitial();
        // One idle lets every prefetch complete. The show calls below are checked without idling,
        // so each must use a prefetched ad.
        idle();

        manager.showCardBannerAd(container);
        assertEquals("Test ad: google-native-1", creative(container));
        manager.showNativeBannerAd(container);
        assertEquals("Test ad: google-native-1", creative(container));

        manager.startInterstitialFlowSimple(flowDone);
        assertEquals("Test ad: google-interstitial-1", fullScreenAd());
        closeAd();
        // With the app open ad enabled, the next Google step shows the app open ad instead of the
        // interstitial.
        Splash_Activity_Simply.appOpenAdEnabled = true;
        manager.startInterstitialFlowSimple(flowDone);
        assertEquals("Test ad: google-app-open", fullScreenAd());
        closeAd();
        // With "Facebook" first, the prefetched Facebook interstitial shows at once.
        Splash_Activity_Simply.firstAdNetwork = "Facebook";
        manager.startInterstitialFlowSimple(flowDone);
        assertEquals("Test ad: facebook-interstitial-1", fullScreenAd());
        closeAd();

        manager.startExitFlow(exitDone);
        assertEquals("Test ad: google-interstitial-1", fullScreenAd());
        closeAd();
        Splash_Activity_Simply.firstExitAdNetwork = "Facebook";
        manager.startExitFlow(exitDone);
        assertEquals("Test ad: facebook-interstitial-1", fullScreenAd());
        closeAd();
        // Three interstitial steps and two exit steps, each finished once.
        assertEquals(5, finished);
    }
}
