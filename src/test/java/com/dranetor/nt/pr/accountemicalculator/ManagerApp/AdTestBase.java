/*
 * Gives every test fresh static ad state and a launched splash. A snapshot of the non-final
 * statics of both classes is taken once, when this class is initialized, and written back before
 * each test. The splash is then built and an AdManager and a content container are handed to the
 * test. The helpers drain the main looper, read the latest dialog and the test creatives, switch
 * connectivity, and run one step while telling whether it showed an ad. Both callbacks count into
 * finished.
 */
package com.dranetor.nt.pr.accountemicalculator.ManagerApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Puts the static state of AdManager and Splash_Activity_Simply back to its defaults before each
 * test, and launches the splash with its own interstitial step skipped, so that a test drives
 * AdManager.getInstance(splash) itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{AdManager.class, Splash_Activity_Simply.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Final fields are skipped because they cannot be set back. get and set also need
                // each field to be reachable from this package, or they end in an AssertionError.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    // String arrays are cloned here and again on restore, so a test writing into
                    // the live array never changes the snapshot the next test gets.
                    DEFAULTS.put(field, copy(get(field)));
                }
            }
        }
    }

    protected Activity activity;
    protected AdManager manager;
    protected FrameLayout container;
    protected int finished;
    /**
     * Both callbacks bump the same counter, so a test's total counts interstitial and exit
     * finishes together.
     */
    protected final AdManager.FlowCallback flowDone = () -> finished++;
    protected final AdManager.ExitCallback exitDone = () -> finished++;

    static void resetStatics() {
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) {
            try {
                entry.getKey().set(null, copy(entry.getValue()));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void resetAndLaunch() {
        // The reset must come before the launch, because the splash's onCreate and AdManager read
        // these statics.
        resetStatics();
        // A local image keeps Glide off the network.
        Splash_Activity_Simply.customBannerImageUrls = "[\"file:///banner.png\"]";
        // A countdown of 0 makes the splash's own step skip; it sets the countdown back to 3.
        Splash_Activity_Simply.interstitialCountdown = 0;
        // setup() takes the splash through onCreate, so its own step is over before any test code
        // runs.
        activity = Robolectric.buildActivity(Splash_Activity_Simply.class).setup().get();
        manager = AdManager.getInstance(activity);
        container = new FrameLayout(activity);
        // Making the container the content view attaches the ads added to it, so they can report
        // isShown.
        activity.setContentView(container);
    }

    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Object copy(Object value) {
        return value instanceof String[] ? ((String[]) value).clone() : value;
    }

    static void idle() {
        // Runs what is posted to the main looper, such as load results; tests call it after a step
        // before asserting on the outcome.
        ShadowLooper.idleMainLooper();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the TextView with this id in a view tree. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The test creative's text found in a view tree ("Test ad: unit id"), or null. */
    static String creative(View view) {
        // Searches depth-first in child order and returns the first text with the test creative
        // prefix.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("Test ad: ")) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = creative(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The creative of the full-screen ad now showing, or null when none shows. */
    static String fullScreenAd() {
        Dialog dialog = latestDialog();
        // Only the latest dialog is checked, so an earlier dialog that is still showing is not
        // seen.
        return dialog != null && dialog.isShowing() ? creative(dialog.getWindow().getDecorView()) : null;
    }

    /** Closes the full-screen ad now showing, as the person does. */
    static void closeAd() {
        latestDialog().dismiss();
        idle();
    }

    void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network reads as offline, and a connected Wi-Fi network reads as online.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Runs an interstitial or exit step and tells whether it showed an ad; one that shows is
     * closed, and the step must then be finished.
     */
    boolean stepShowsAd(Runnable step) {
        int before = finished;
        step.run();
        // A callback that ran during the call means the step finished without an ad. Otherwise an
        // ad must be showing after idling, and closing it must add exactly one finish. For
        // example, finished going from 4 to 5 returns true.
        if (finished > before) {
            return false;
        }
        idle();
        if (fullScreenAd() == null) {
            throw new AssertionError("the step neither finished nor showed an ad");
        }
        closeAd();
        if (finished != before + 1) {
            throw new AssertionError("closing the ad did not finish the step");
        }
        return true;
    }
}
