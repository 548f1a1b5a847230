/*
 * Caches one value with a time-to-live on the elapsed-realtime clock; set restamps the time, and
 * isStale is true for a null or expired value.
 */
package com.alvotia.internal;

import android.os.SystemClock;

public final class TimedCache<T> {
    public final Clock2 clock;
    public long timestamp;
    public final long ttlMillis;
    public T value;

    public TimedCache(Clock2 clock, long j, T t) {
        this.clock = clock;
        this.ttlMillis = j;
        this.value = t;
        // No value means timestamp 0; isStale checks for null first.
        this.timestamp = t != null ? Clock2.elapsedRealtime() : 0L;
    }

    // A clock that went backwards also counts as stale.
    public final boolean isStale() {
        if (this.value == null) {
            return true;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long j = this.timestamp;
        // With ttlMillis 5000 and timestamp 1000, a reading of 5999 is fresh and 6000 is stale.
        return elapsedRealtime < j || elapsedRealtime - j >= this.ttlMillis;
    }

    public TimedCache(Clock2 clock, long j) {
        this(clock, j, null);
    }

    public final T get() {
        return this.value;
    }

    public final void set(T t) {
        this.timestamp = SystemClock.elapsedRealtime();
        this.value = t;
    }
}
