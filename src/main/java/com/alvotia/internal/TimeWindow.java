package com.alvotia.internal;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeWindow)) {
            return false;
        }
        TimeWindow other = (TimeWindow) obj;
        return this.startMs == other.startMs && this.endMs == other.endMs;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.startMs) * 31) + Long.hashCode(this.endMs);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
