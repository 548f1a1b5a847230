package com.cydaza.rider.util;

import android.content.Context;

/**
 * Hands out the implementation of a platform-dependent helper that suits the running Android version. Every
 * version the app still runs on applies preferences in the background, so there is one saver.
 */
public final class PlatformSpecificImplementationFactory {

    private PlatformSpecificImplementationFactory() {
    }

    public static SharedPreferenceSaver getSharedPreferenceSaver(Context context) {
        return new SharedPreferenceSaver(context);
    }
}
