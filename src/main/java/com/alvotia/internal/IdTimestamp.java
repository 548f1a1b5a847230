package com.alvotia.internal;

public final class IdTimestamp {
    public final int id;
    public final long timestamp;

    public IdTimestamp(int id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdTimestamp)) {
            return false;
        }
        IdTimestamp other = (IdTimestamp) obj;
        return this.id == other.id && this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.id) * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
