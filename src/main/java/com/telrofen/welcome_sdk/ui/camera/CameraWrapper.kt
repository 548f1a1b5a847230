package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera

/**
 * Wrapper that keeps track of camera usages.
 * Usage changes are synchronized.
 */
class CameraWrapper(private val cameraHandle: Camera) {
    private var usages = 1

    /**
     * Get actual camera handler.
     */
    fun getCamera(): Camera = cameraHandle

    /**
     * Get count of places where [CameraWrapper.cameraHandle] is used.
     */
    fun getUsageCount(): Int = usages

    @Synchronized
    fun incrementUsage() {
        usages++
    }

    @Synchronized
    fun decrementUsage() {
        usages--
    }
}
