package standin;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Not an SDK class: what the stand-ins of Google Mobile Ads' full-screen ads (InterstitialAd,
 * AppOpenAd) share. setFullScreenContentCallback sets the callback, read when each event happens.
 * An ad shows once; showing it again reports onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenAdStandIn {

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            AdStandIn.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
                }
            });
            return;
        }
        shown = true;
        // The SDK shows the ad in its own activity, while this stub opens a dialog on the given
        // activity.
        AdStandIn.showFullScreen(activity, adUnitId, () -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        }, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
