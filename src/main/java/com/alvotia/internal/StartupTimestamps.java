package com.alvotia.internal;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

/** Records app-start timing values exactly once per process using thread-safe compare-and-set. */
public final class StartupTimestamps {

    // Time from process start to the moment of recording (ms)
    public static final AtomicReference<Long> startupDelay = new AtomicReference<>(null);
    public static final AtomicReference<Long> spareUptime  = new AtomicReference<>(null);
    // The system uptime at the moment of recording (ms)
    public static final AtomicReference<Long> uptimeAtStart = new AtomicReference<>(null);
    // Wall-clock time at the moment of recording (ms)
    public static final AtomicReference<Long> wallClockAtStart = new AtomicReference<>(null);

    /** Stores startup timing values if they haven't been set yet. */
    public static void recordStartTimes() {
        startupDelay.compareAndSet(null, SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis());
        uptimeAtStart.compareAndSet(null, SystemClock.uptimeMillis());
        wallClockAtStart.compareAndSet(null, System.currentTimeMillis());
    }
}
