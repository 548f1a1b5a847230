package com.telrofen.welcome_sdk.ui.id_capture

/** Tells whether the app ships the camera library that the ID capture module runs on. */
internal object IdCaptureVersionGate {

    private const val CAMERA_CLASS = "com.telrofen.camera.IncodeCamera"

    fun doesCameraDependencyExist(): Boolean =
        try {
            Class.forName(CAMERA_CLASS)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
