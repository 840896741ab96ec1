package res;

import com.dranetor.nt.pr.accountemicalculator.R;

/**
 * The view ids that AdManager looks up, as aapt generates them in R from src/main/res.
 */
public final class Ids {
    public static final int retryButton = R.id.retryButton;
    public static final int customBannerImage = R.id.customBannerImage;
    public static final int customAdLayout = R.id.customAdLayout;
    public static final int customAdButton = R.id.customAdButton;
    public static final int adView = R.id.adView;
    public static final int adChoicesContainer = R.id.adChoicesContainer;
    public static final int adIcon = R.id.adIcon;
    public static final int adMedia = R.id.adMedia;
    public static final int adHeadline = R.id.adHeadline;
    public static final int adBody = R.id.adBody;
    public static final int adCallToAction = R.id.adCallToAction;
    public static final int adPrice = R.id.adPrice;
    public static final int adStore = R.id.adStore;
    public static final int adAdvertiser = R.id.adAdvertiser;
    public static final int adStars = R.id.adStars;
    public static final int nativeAdIcon = R.id.nativeAdIcon;
    public static final int nativeAdMedia = R.id.nativeAdMedia;
    public static final int nativeAdTitle = R.id.nativeAdTitle;
    public static final int nativeAdBody = R.id.nativeAdBody;
    public static final int nativeAdSocialContext = R.id.nativeAdSocialContext;
    public static final int nativeAdSponsoredLabel = R.id.nativeAdSponsoredLabel;
    public static final int nativeAdCallToAction = R.id.nativeAdCallToAction;
}
