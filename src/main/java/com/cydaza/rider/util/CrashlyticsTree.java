package com.cydaza.rider.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * The Timber tree CydazaApplication plants: warnings and errors go to Crashlytics as log lines of the next crash
 * report, and an error's exception is recorded as a non-fatal; verbose, debug and info lines are dropped.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        Crashlytics.log(priority, tag, message);
        if (t != null && priority >= Log.ERROR) {
            Crashlytics.logException(t);
        }
    }
}
