package com.alvotia.internal

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * PackageManager.getPackageInfo with int flags, in the form each SDK level takes.
 */
internal object PackageQuery {
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        if (DeviceInfo.isSdkLevelInRange(33)) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            packageManager.getPackageInfo(packageName, flags)
        }
}
