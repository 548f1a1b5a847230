package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.ui.camera.CameraContract

/**
 * What the ID validation screens and their presenter offer each other: a camera screen and its
 * presenter.
 */
interface BaseValidationContract {

    interface View : CameraContract.View

    interface Presenter : CameraContract.Presenter
}
