package c3;

import android.app.Activity;

import standin.AdStandIn;

/**
 * Not an SDK class: what the stand-ins of Google Mobile Ads' full-screen ads (p3.a_2, e3.a_2)
 * share. c(callback) sets the content callback, read when each event happens. An ad shows once;
 * showing it again reports c(error).
 */
public abstract class FullScreenAdStandIn {

    private final String adUnitId;
    private l_2 callback;
    private boolean shown;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    protected void show(Activity activity) {
        if (shown) {
            AdStandIn.post(() -> {
                if (callback != null) {
                    callback.c(new b_2("The ad has already been shown"));
                }
            });
            return;
        }
        shown = true;
        AdStandIn.showFullScreen(activity, adUnitId, () -> {
            if (callback != null) {
                callback.e();
            }
        }, () -> {
            if (callback != null) {
                callback.b();
            }
        });
    }
}
