package res;

import com.dranetor.nt.pr.accountemicalculator.R;

/**
 * The layouts that AdManager inflates, as aapt generates them in R from src/main/res.
 */
public final class Layouts {
    public static final int noInternetSheet = R.layout.no_internet_sheet;
    public static final int adLoadingDialog = R.layout.ad_loading_dialog;
    public static final int customBanner = R.layout.custom_banner;
    public static final int customNativeSmall = R.layout.custom_native_small;
    public static final int customNativeLarge = R.layout.custom_native_large;
    public static final int facebookNativeSmall = R.layout.facebook_native_small;
    public static final int facebookNativeLarge = R.layout.facebook_native_large;
    public static final int googleNativeSmall = R.layout.google_native_small;
    public static final int googleNativeLarge = R.layout.google_native_large;
}
