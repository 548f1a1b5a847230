/*
 * Suspending function object that turns a camera Bitmap into a Float by delegating to the view
 * model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

internal class PerformInjectionDetectionMinExposureBrightness2(private val model: IdCaptureViewModel) : suspend (Bitmap) -> Float {
    override suspend operator fun invoke(item: Bitmap): Float {
        return model.getCenterBrightnessLevel(item)
    }
}
