package com.cydaza.rider.util;

import android.os.Build;

/**
 * Which platform features the running Android version has.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** Android 3.0 (API 11) or newer. */
    public static boolean hasHoneyComb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Android 4.0 (API 14) or newer. */
    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
