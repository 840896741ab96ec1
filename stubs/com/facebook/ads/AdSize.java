package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSize: the banner heights, in dp.
 */
public final class AdSize {

    /**
     * This stub has only two sizes, while Audience Network also has RECTANGLE_HEIGHT_250.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
