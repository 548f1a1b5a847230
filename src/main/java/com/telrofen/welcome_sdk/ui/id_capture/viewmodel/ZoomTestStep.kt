/*
 * Checks one bitmap for the zoom test: the frame analyzer processes it, the repository is given
 * the frame tagged by document side, and the verdict goes into the shared int holder passed at
 * construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlin.jvm.internal.Ref

private class ZoomTestStep(
    private val viewModel: IdCaptureViewModel,
    private val result: Ref.IntRef
) {
    suspend operator fun invoke(bitmap: Bitmap) {
        // Requires a frame analyzer on the wrapper, because a null one throws here.
        val captureResult = viewModel.frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(bitmap)
        // Every document type other than BACK_ID is tagged as front.
        val source = if (viewModel.documentType == DocumentType.BACK_ID) {
            ZoomFrameSource.BACK
        } else {
            ZoomFrameSource.FRONT
        }
        // Called before the verdict is checked, so the frame is offered whether the test passes or
        // fails.
        viewModel.idCaptureRepository.sendZoomedFrameIfNeeded(source, bitmap)
        // 0 marks a successful zoom test, -2 a failed one
        if (viewModel.isZoomTestSuccessful(captureResult)) {
            result.element = 0
        } else {
            result.element = -2
        }
    }
}
