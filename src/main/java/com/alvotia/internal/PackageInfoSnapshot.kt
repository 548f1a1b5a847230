/*
 * Holds selected fields of an installed package's metadata and answers whether its declared
 * components request certain system bindings. Each check returns false when the list it scans is
 * null or empty.
 */
package com.alvotia.internal

import android.content.pm.ActivityInfo
import android.content.pm.ServiceInfo
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle

data class PackageInfoSnapshot(
    @JvmField val firstInstallTime: Long,
    @JvmField val lastUpdateTime: Long,
    @JvmField val versionCode: Long,
    @JvmField val isSystemApp: Boolean,
    @JvmField val services: List<ServiceInfo>?,
    @JvmField val activities: List<ActivityInfo>?,
    @JvmField val signatures: List<Signature>?,
    @JvmField val permissions: List<String>?,
    @JvmField val flags: Int?,
    @JvmField val processName: String?,
    @JvmField val installerPackage: String?,
    @JvmField val metaData: Bundle?,
    @JvmField val sharedUserId: String?,
    @JvmField val uid: Int?,
    @JvmField val taskAffinity: String?,
    @JvmField val receivers: List<ActivityInfo>?,
    @JvmField val authority: String?,
    @JvmField val label: String?
) {
    fun hasConnectedDeviceService(): Boolean {
        // foregroundServiceType exists only from API 29, so older devices always get false.
        if (Build.VERSION.SDK_INT >= 29) {
            // A service matches when its type bitmask includes the connected-device bit, even if
            // other type bits are also set.
            return services?.any { (it.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE) != 0 } == true
        }
        return false
    }

    fun hasDeviceAdminReceiver(): Boolean =
        activities?.any { it.permission == "android.permission.BIND_DEVICE_ADMIN" } == true

    fun hasAccessibilityService(): Boolean =
        services?.any { it.permission == "android.permission.BIND_ACCESSIBILITY_SERVICE" } == true

    fun hasNotificationListenerService(): Boolean =
        services?.any { it.permission == "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" } == true

    /**
     * Uses Any's default string, so field values such as signatures and metadata are not printed.
     */
    override fun toString(): String = super.toString()
}
