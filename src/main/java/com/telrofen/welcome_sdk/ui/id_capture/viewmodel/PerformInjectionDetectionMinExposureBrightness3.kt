/*
 * Function object that applies the exposure compensation value fixed at construction to whichever
 * camera it is invoked with.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal class PerformInjectionDetectionMinExposureBrightness3(private val exposure: Int) : (IncodeCamera<*>) -> Unit {
    override operator fun invoke(item: IncodeCamera<*>) {
        item.setExposureCompensation(exposure)
    }
}
