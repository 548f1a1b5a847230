package com.alvotia.internal;

/**
 * Startup timestamp helper.
 */
public final class StartupTimestamp {
    public final Clock2 clock;
    public final long startMillis;

    public StartupTimestamp(Clock2 clock) {
        this.clock = clock;
        startMillis = clock.elapsedRealtime();
    }
}
