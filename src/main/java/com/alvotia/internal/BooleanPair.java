package com.alvotia.internal;

public final class BooleanPair {
    public final boolean primary;
    public final boolean secondary;

    public BooleanPair(boolean z, boolean z2) {
        this.primary = z;
        this.secondary = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanPair)) {
            return false;
        }
        BooleanPair booleanPair = (BooleanPair) obj;
        return this.primary == booleanPair.primary && this.secondary == booleanPair.secondary;
    }

    @Override
    public final int hashCode() {
        boolean z = this.primary;
        int i = 1;
        if (z) {
            z = true;
        }
        int i2 = (z ? 1 : 0) * 31;
        boolean z2 = this.secondary;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
