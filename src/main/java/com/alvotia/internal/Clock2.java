package com.alvotia.internal;

import android.os.Build;
import android.os.SystemClock;

import platform.clock.NetworkClock;

/**
 * Wrapper for common Android clocks.
 */
public final class Clock2 {
    public static Long currentMillisOrNull() {
        Long result = null;
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                result = NetworkClock.currentClock().millis();
            } catch (Throwable ignored) {
                result = null;
            }
        }
        return result;
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
