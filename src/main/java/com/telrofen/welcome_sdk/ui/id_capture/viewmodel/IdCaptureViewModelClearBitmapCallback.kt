/*
 * A no-argument function object that, when called, removes the bitmap callback from the model's
 * frame analyzer wrapper.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class IdCaptureViewModelClearBitmapCallback(
    private val model: IdCaptureViewModel
) : () -> Unit {

    override fun invoke() {
        clearBitmapCallback()
    }

    private fun clearBitmapCallback() {
        model.frameAnalyzerWrapper.setOnBitmapCallback(null)
    }
}
