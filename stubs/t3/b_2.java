package t3;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' native ad (shrunk name t3.b_2). A loaded ad carries the test
 * creative: its headline d() names the ad unit id, its call to action c() is one short word, and
 * every other asset is null. Tests may make their own, or subclass it for other assets: a()
 * advertiser, b() body, e() icon, f() media content, g() price, i() star rating, j() store.
 */
public class b_2 {

    private final String headline;
    private final String callToAction;

    public b_2(String headline) {
        this(headline, null);
    }

    public b_2(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public a_2 e() {
        return null;
    }

    public b_3 f() {
        return null;
    }

    public String g() {
        return null;
    }

    public Double i() {
        return null;
    }

    public String j() {
        return null;
    }

    /**
     * An image asset, such as the icon: a() is its drawable.
     */
    public abstract static class a_2 {
        public abstract Drawable a();
    }

    /**
     * The media content: a() is its main image.
     */
    public abstract static class b_3 {
        public abstract Drawable a();
    }

    /**
     * Hears a(nativeAd) when a native ad has loaded.
     */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
