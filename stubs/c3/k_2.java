package c3;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * Stand-in for Google Mobile Ads' banner view (shrunk name c3.k_2). b(request) loads: the listener
 * set at the time of the result hears f(error) for an empty ad unit id, or e() once the test
 * creative fills the view at the ad size's height.
 */
public class k_2 extends FrameLayout {

    private h_2 adSize;
    private String adUnitId = "";
    private d_2 adListener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    public void b(g_2 adRequest) {
        final String unitId = adUnitId;
        AdStandIn.deliver(unitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdStandIn.creative(getContext(), unitId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.heightDp * density)));
            if (adListener != null) {
                adListener.e();
            }
        }, () -> {
            if (adListener != null) {
                adListener.f(new m_2("No ad unit id"));
            }
        });
    }
}
