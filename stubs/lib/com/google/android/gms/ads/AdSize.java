// Stand-in for Google Mobile Ads (play-services-ads is not served): an ad slot's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The inline adaptive banner's height limit is unset: the ad may be as tall as it needs. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An inline adaptive banner as wide as the given width (dp), with no height limit. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, AUTO_HEIGHT);
    }
}
