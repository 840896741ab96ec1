package p3;

import android.app.Activity;
import android.content.Context;

import c3.FullScreenAdStandIn;
import c3.g_2;
import c3.m_2;
import standin.AdStandIn;

/**
 * Stand-in for Google Mobile Ads' interstitial ad (shrunk name p3.a_2). b(...) loads it and hands
 * the ad to the callback's b(ad), or an empty ad unit id to its a(error); c(callback) sets the
 * content callback and e(activity) shows the ad in a full-screen dialog.
 */
public class a_2 extends FullScreenAdStandIn {

    a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void b(Context context, final String adUnitId, g_2 adRequest, final b_2 loadCallback) {
        AdStandIn.deliver(adUnitId, () -> loadCallback.b(new a_2(adUnitId)),
                () -> loadCallback.a(new m_2("No ad unit id")));
    }

    public void e(Activity activity) {
        show(activity);
    }
}
