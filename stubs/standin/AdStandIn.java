package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Not part of any SDK: what the ad service stand-ins in stubs/ share. A load succeeds when its ad
 * unit id is non-empty, and its result reaches the caller on the main looper after the load call
 * has returned. A loaded ad shows a test creative that names its unit id.
 */
public final class AdStandIn {

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void deliver(final String unitId, final Runnable loaded, final Runnable failed) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.run();
            } else {
                loaded.run();
            }
        });
    }

    public static String creativeText(String unitId) {
        return "Test ad: " + unitId;
    }

    public static TextView creative(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText(creativeText(unitId));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFF59D);
        return view;
    }

    /**
     * Opens the creative in a full-screen dialog on the activity. shown runs once the dialog is up,
     * dismissed when the person closes it with its Close button or Back.
     */
    public static Dialog showFullScreen(Activity activity, String unitId, final Runnable shown, final Runnable dismissed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        layout.addView(creative(activity, unitId), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> shown.run());
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
        return dialog;
    }
}
