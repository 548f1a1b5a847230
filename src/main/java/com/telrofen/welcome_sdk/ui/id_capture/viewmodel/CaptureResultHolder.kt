package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Holds the result of one capture: the best automatic capture candidate seen so far, or the
 * photo the user took manually together with its analysis.
 */
class CaptureResultHolder {

    /** The best candidate of the automatic capture. */
    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidateGenerated? = null
        private set

    /** The analysis of the manually taken photo. */
    var manualCaptureResult: DocumentAnalysisEvent? = null

    private var manualCaptureBitmap: Bitmap? = null

    val isManualCapture: Boolean
        get() = manualCaptureBitmap != null

    fun updateManualCapture(bitmap: Bitmap) {
        manualCaptureBitmap = bitmap
        manualCaptureResult = null
    }

    /** Keeps [candidate] unless the candidate held already scores higher. */
    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val current = autoCaptureResult
        if (current == null || (candidate.captureInfo.score ?: 0f) >= (current.captureInfo.score ?: 0f)) {
            autoCaptureResult = candidate
        }
    }

    fun containsAutoCaptureResult(): Boolean = autoCaptureResult != null

    /**
     * The photo to upload: the manual one in manual capture, else the automatic candidate's.
     * With [copy] a copy is returned, for showing while the original is uploaded.
     */
    fun getCaptureRequired(copy: Boolean = false): Bitmap {
        val bitmap = manualCaptureBitmap ?: autoCaptureResult?.bitmap
            ?: throw IllegalStateException("No capture")
        return if (copy) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) else bitmap
    }

    fun captureInfo(): CaptureInfo? = when (val event = finalEvent()) {
        is DocumentAnalysisEvent.CaptureCandidateGenerated -> event.captureInfo
        is DocumentAnalysisEvent.Capture -> event.captureInfo
        is DocumentAnalysisEvent.BoundsDetected -> event.captureInfo
        else -> null
    }

    /** The analysis the upload goes with. */
    fun finalEvent(): DocumentAnalysisEvent? = if (isManualCapture) manualCaptureResult else autoCaptureResult

    fun clear() {
        autoCaptureResult = null
        manualCaptureResult = null
        manualCaptureBitmap = null
    }
}
