/*
 * Reads properties of the default display and window for reporting. Every getter returns null
 * instead of throwing when an API is unavailable or fails. The default display is looked up once,
 * lazily, and shared by the display getters.
 */
package com.alvotia.internal

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

class DisplayInfoProvider(val context: Context) {
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Resolved on first use. A failure to get the display is cached as null, so later getters
     * return null without trying again.
     */
    val defaultDisplay: Lazy<Display?> = lazy {
        runCatching { windowManager.defaultDisplay }.getOrNull()
    }

    fun getResolution(): String? {
        return try {
            // This path uses the maximum window bounds, height first. For example, bounds 1080
            // wide and 2400 high give "2400x1080".
            if (DeviceInfo.isSdkLevelInRange(30)) {
                val metrics = windowManager.maximumWindowMetrics
                "${metrics.bounds.height()}x${metrics.bounds.width()}"
            } else {
                val metrics = DisplayMetrics()
                // If the display is null, the metrics are never filled, so the result is "0x0"
                // rather than null.
                defaultDisplay.value?.getRealMetrics(metrics)
                "${metrics.heightPixels}x${metrics.widthPixels}"
            }
        } catch (t: Throwable) {
            null
        }
    }

    fun getManufacturerId(): String? {
        return try {
            // Below the level checked here, the product fields are not read and null is returned.
            if (DeviceInfo.isSdkLevelInRange(31)) {
                defaultDisplay.value?.deviceProductInfo?.manufacturerPnpId
            } else null
        } catch (t: Throwable) {
            null
        }
    }

    fun getProductName(): String? {
        return try {
            if (DeviceInfo.isSdkLevelInRange(31)) {
                defaultDisplay.value?.deviceProductInfo?.name
            } else null
        } catch (t: Throwable) {
            null
        }
    }

    fun getDisplayName(): String? {
        return try {
            defaultDisplay.value?.name
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * When resources are null, a new DisplayMetrics is read instead, so its density does not come
     * from the device.
     */
    fun getDensityDpi(): Int? {
        return try {
            (context.resources?.displayMetrics ?: DisplayMetrics()).densityDpi
        } catch (t: Throwable) {
            null
        }
    }
}
