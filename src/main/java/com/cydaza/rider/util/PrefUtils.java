package com.cydaza.rider.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags the old app keeps in its default shared preferences.
 */
public final class PrefUtils {

    private static final String PREF_TUTORIAL_SHOWN = "pref_tutorial_shown";

    private PrefUtils() {
    }

    /** Whether the first-run tutorial has been shown on this installation. */
    public static boolean isTutorialShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_TUTORIAL_SHOWN, false);
    }

    public static void markTutorialShown(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(PREF_TUTORIAL_SHOWN, true);
        editor.apply();
    }
}
