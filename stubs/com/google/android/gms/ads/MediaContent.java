package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' MediaContent, the media of a native ad: getMainImage is its main
 * image.
 */
public interface MediaContent {

    Drawable getMainImage();
}
