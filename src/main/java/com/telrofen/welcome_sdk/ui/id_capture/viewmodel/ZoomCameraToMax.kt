/*
 * Stateless function object that zooms whatever camera it is given to maximum.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object ZoomCameraToMax : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.zoomCameraToMax()
    }
}
