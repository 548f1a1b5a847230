/*
 * Holds a package info provider and a clock together as one immutable pair.
 */
package com.alvotia.internal;

public final class SignalPair {
    public final PackageInfoProvider first;
    public final Clock2 second;

    public SignalPair(PackageInfoProvider packageInfoProvider, Clock2 clock2) {
        this.first = packageInfoProvider;
        this.second = clock2;
    }
}
