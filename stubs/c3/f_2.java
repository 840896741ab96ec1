package c3;

import android.content.Context;

import standin.AdStandIn;
import t3.b_2;
import t3.c_2;

/**
 * Stand-in for Google Mobile Ads' native ad loader (shrunk name c3.f_2), built by
 * f_2.a_2(context, adUnitId) with b(on-loaded listener), c(ad listener) and d(options). a(request)
 * loads: a native ad carrying the test creative, with an "Install" call to action, reaches the
 * on-loaded listener, or an empty ad unit id reaches the ad listener's f(error).
 */
public class f_2 {

    private final String adUnitId;
    private final b_2.c_2 onLoaded;
    private final d_2 adListener;

    f_2(String adUnitId, b_2.c_2 onLoaded, d_2 adListener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    public void a(g_2 adRequest) {
        AdStandIn.deliver(adUnitId, () -> {
            if (onLoaded != null) {
                onLoaded.a(new b_2(AdStandIn.creativeText(adUnitId), "Install"));
            }
        }, () -> {
            if (adListener != null) {
                adListener.f(new m_2("No ad unit id"));
            }
        });
    }

    public static class a_2 {

        private final String adUnitId;
        private b_2.c_2 onLoaded;
        private d_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(b_2.c_2 onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public a_2 c(d_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 d(c_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(adUnitId, onLoaded, adListener);
        }
    }
}
