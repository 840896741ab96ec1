package x;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Stand-in for androidx.browser's CustomTabsIntent under its shrunk name x.d_2 (builder
 * x.d_2.a_2): hands on to the real CustomTabsIntent. a_2.a() builds it, a(context, uri) launches
 * the address.
 */
public class d_2 {

    private final CustomTabsIntent customTabsIntent;

    d_2(CustomTabsIntent customTabsIntent) {
        this.customTabsIntent = customTabsIntent;
    }

    public void a(Context context, Uri uri) {
        customTabsIntent.launchUrl(context, uri);
    }

    public static class a_2 {

        public d_2 a() {
            return new d_2(new CustomTabsIntent.Builder().build());
        }
    }
}
