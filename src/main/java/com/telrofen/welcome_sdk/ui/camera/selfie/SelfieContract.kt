package com.telrofen.welcome_sdk.ui.camera.selfie

import com.telrofen.welcome_sdk.ui.camera.CameraContract

/**
 * What the selfie screen and its presenter offer each other: a camera screen and its presenter.
 */
interface SelfieContract {

    interface View : CameraContract.View

    interface Presenter : CameraContract.Presenter
}
