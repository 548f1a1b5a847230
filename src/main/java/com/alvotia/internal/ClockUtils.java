package com.alvotia.internal;

import android.os.SystemClock;

public final class ClockUtils {
    // Maps a value on the elapsed-realtime clock to the wall clock.
    public static final long wallClockDeadline(Clock2 clock, long timeout) {
        return System.currentTimeMillis() + timeout - SystemClock.elapsedRealtime();
    }
}
