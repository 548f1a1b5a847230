// Stand-in for the old Crashlytics SDK's entry class (com.crashlytics.android.Crashlytics, not served), which the
// old generation of the app (CydazaApplication, its presenters, util.CrashlyticsTree) calls. Its successor,
// Firebase Crashlytics (served, on the class path), does the work: start enables collection, the user
// identifier, log lines and caught exceptions go into the next crash report.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void start(Context context) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }

    /** Writes the line to logcat too, as the old SDK's three-argument log did. */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? "Crashlytics" : tag, msg);
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
