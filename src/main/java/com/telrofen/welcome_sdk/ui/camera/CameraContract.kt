package com.telrofen.welcome_sdk.ui.camera

/**
 * What a camera screen and its presenter offer each other.
 */
interface CameraContract {

    interface View {
        /** Told once the presenter has opened the camera the screen previews. */
        fun onCameraSourceCreated() {}
    }

    interface Presenter
}
