/*
 * Keeps a random UUID in private shared preferences, using the same string as both file name and
 * key. deviceId returns the stored value, or creates and stores a new one. After removeDeviceId,
 * the next call creates a fresh ID.
 */
package com.solvidor.android_core

import android.content.Context
import java.util.UUID

object DeviceProperties {
    private const val SOLVIDOR_CLIENT_DEVICE_ID = "SOLVIDOR_CLIENT_DEVICE_ID"
    fun deviceId(context: Context): String {
        val sharedPref = context.getSharedPreferences(SOLVIDOR_CLIENT_DEVICE_ID, Context.MODE_PRIVATE)
        val uuid = sharedPref.getString(SOLVIDOR_CLIENT_DEVICE_ID, null)
        return uuid ?: UUID.randomUUID().toString().also {
            with(sharedPref.edit()) {
                putString(SOLVIDOR_CLIENT_DEVICE_ID, it)
                apply()
            }
        }
    }

    fun removeDeviceId(context: Context) {
        with(context.getSharedPreferences(SOLVIDOR_CLIENT_DEVICE_ID, Context.MODE_PRIVATE).edit()) {
            remove(SOLVIDOR_CLIENT_DEVICE_ID)
            apply()
        }
    }
}
