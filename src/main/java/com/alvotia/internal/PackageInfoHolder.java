package com.alvotia.internal;

/**
 * Holds a PackageInfoProvider.
 */
public final class PackageInfoHolder {
    public final PackageInfoProvider provider;

    public PackageInfoHolder(PackageInfoProvider provider) {
        this.provider = provider;
    }
}
