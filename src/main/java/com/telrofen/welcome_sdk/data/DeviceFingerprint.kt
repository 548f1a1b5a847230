package com.telrofen.welcome_sdk.data

import android.os.Build

/** What the device tells of itself when the session sends its device info. */
data class DeviceFingerprint(
    val fingerprint: String?,
    val manufacturer: String?,
    val model: String?,
    val osVersion: String?
) {
    companion object {
        @JvmStatic
        fun ofThisDevice(): DeviceFingerprint =
            DeviceFingerprint(Build.FINGERPRINT, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE)
    }
}
