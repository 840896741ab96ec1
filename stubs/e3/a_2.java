package e3;

import android.app.Activity;
import android.content.Context;

import c3.FullScreenAdStandIn;
import c3.g_2;
import c3.m_2;
import standin.AdStandIn;

/**
 * Stand-in for Google Mobile Ads' app open ad (shrunk name e3.a_2). b(...) loads it and hands the
 * ad to the callback's b(ad), or an empty ad unit id to its a(error); c(callback) sets the content
 * callback and d(activity) shows the ad in a full-screen dialog.
 */
public class a_2 extends FullScreenAdStandIn {

    a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void b(Context context, final String adUnitId, g_2 adRequest, int orientation, final a_3 loadCallback) {
        AdStandIn.deliver(adUnitId, () -> loadCallback.b(new a_2(adUnitId)),
                () -> loadCallback.a(new m_2("No ad unit id")));
    }

    public void d(Activity activity) {
        show(activity);
    }

    /**
     * The app open ad's load callback: a(error) when the load fails, b(ad) with the loaded ad.
     */
    public abstract static class a_3 {

        public void a(m_2 loadAdError) {
        }

        public void b(Object ad) {
        }
    }
}
