/*
 * Launches Splash_Activity_Simply through Robolectric and checks that an interstitial, not the
 * loading dialog, is on screen while the splash stays open, and that closing that interstitial
 * finishes the splash.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launching Splash_Activity_Simply, as its launcher entry does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        AdTestBase.resetStatics();
    }

    @Test
    public void launchShowsTheFirstNetworksInterstitialThenFinishesTheSplash() {
        Activity splash = Robolectric.buildActivity(Splash_Activity_Simply.class).setup().get();
        // AdStandIn posts ad results to the main looper, so they arrive only when it is idled.
        ShadowLooper.idleMainLooper();
        assertFalse(AdManager.instance.loadingDialog.isShowing());
        // Creative text is "Test ad: " plus the unit id.
        assertEquals("Test ad: google-interstitial-1", AdTestBase.fullScreenAd());
        assertFalse(splash.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
