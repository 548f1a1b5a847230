/*
 * Wraps a view model so a bitmap's center brightness level can be requested as one suspend call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

private class CenterBrightnessProbe(
    private val viewModel: IdCaptureViewModel
) {
    suspend operator fun invoke(bitmap: Bitmap): Float {
        return viewModel.getCenterBrightnessLevel(bitmap)
    }
}
