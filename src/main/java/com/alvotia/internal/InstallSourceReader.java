/*
 * Converts an InstallSourceInfo into a Descriptor holding the package source, installing package,
 * initiating package and update owner.
 */
package com.alvotia.internal;

import android.content.pm.InstallSourceInfo;

public final class InstallSourceReader {

    public static Descriptor read(final InstallSourceInfo sourceInfo) {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // getPackageSource exists only from API 33 and getUpdateOwnerPackageName only from API 34,
        // so each is read only when its SDK level check passes and is null otherwise.
        Integer packageSource = DeviceInfo.isSdkLevelInRange(deviceInfo, 33, 0, 2)
                ? Integer.valueOf(sourceInfo.getPackageSource())
                : null;
        String packageUpdateOwner = DeviceInfo.isSdkLevelInRange(deviceInfo, 34, 0, 2)
                ? sourceInfo.getUpdateOwnerPackageName()
                : null;

        return new Descriptor(
                packageSource,
                sourceInfo.getInstallingPackageName(),
                sourceInfo.getInitiatingPackageName(),
                packageUpdateOwner
        );
    }
}
