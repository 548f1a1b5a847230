/*
 * Exposes the camera's setMinExposureCompensation call as a one-argument function value that
 * returns Unit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

private object MinExposureBrightnessSetter : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setMinExposureCompensation()
    }
}
