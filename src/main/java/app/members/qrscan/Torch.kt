/*
 * Finds the android.hardware.Camera inside a CameraSource by reflection and uses its parameters to
 * query or switch torch mode. The functions return false or do nothing when no such field exists
 * or it is null.
 */
package app.members.qrscan

import android.hardware.Camera
import com.google.android.gms.vision.CameraSource

/**
 * Patch methods to check if torch is available
 */
val CameraSource.cameraField: Camera?
    get() {
        // Only fields declared on the runtime class itself are searched, not on superclasses.
        val cameraField = this.javaClass.declaredFields.firstOrNull { it.type == Camera::class.java }
        cameraField?.isAccessible = true
        return cameraField?.get(this) as? Camera
    }


fun CameraSource.isTorchAvailable(): Boolean =
        cameraField?.run {
            try {
                // supportedFlashModes is null when flash is unsupported, and contains then throws
                // a NullPointerException that this catch turns into false.
                parameters.supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)
            } catch (e: RuntimeException) {
                false
            }
        } ?: false


fun CameraSource.isTorchOn(): Boolean =
        cameraField?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH


fun CameraSource.setTorchEnabled(isEnabled: Boolean) {
    if (isTorchAvailable()) {
        cameraField?.run {

            val cameraParams = parameters

            cameraParams.flashMode = if (isEnabled) {
                Camera.Parameters.FLASH_MODE_TORCH
            } else {
                Camera.Parameters.FLASH_MODE_OFF
            }

            // getParameters returns a copy, so the new flash mode applies only once it is written
            // back here.
            parameters = cameraParams
        }
    }
}
