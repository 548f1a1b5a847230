package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import androidx.camera.core.CameraSelector

/**
 * Which camera a capture uses; [cameraFacing] is the camera's lens facing as CameraX numbers it.
 */
@Keep
enum class CameraFacing(val cameraFacing: Int) {
    FRONT(CameraSelector.LENS_FACING_FRONT),
    BACK(CameraSelector.LENS_FACING_BACK)
}
