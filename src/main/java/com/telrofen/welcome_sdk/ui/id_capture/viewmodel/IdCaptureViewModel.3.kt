package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.flow.StateFlow

class IdCaptureViewModel : ViewModel() {

    private var isManualCaptureMode: Boolean = false

    private var attemptCount: Int = 0

    private var stepCount: Int = 0

    private var shouldUseCondenseLayout: Boolean = false

    private val idCaptureRepository: IdCaptureRepository

    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>

    private val screenRecordingInitializer: ScreenRecordingInitializer

    private val selectedIdType: IdScan.IdType

    private val idScan: IdScan

    private val openTokBinder: OpenTokBinder

    private val frameLogger: IdCaptureFrameLogger

    private val talkBackUtil: TalkBackUtil

    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private var documentType: DocumentType

    private val _uiState: StateFlow<CaptureUiState>

    // Returns false only while the camera preview is shown with no bottom button, help dialog or loader.
    private fun isIdleCaptureState(): Boolean {
        val value = _uiState.value
        if (value.bottomButton == null && !value.showHelpDialog && value.showCameraPreview) {
            // With sequenceCounter 0, step is 105, sequenceIndex becomes 105, and on the false
            // path sequenceCounter becomes (105 + 97) % 128 = 74.
            val step = sequenceCounter + 105
            // The modulo keeps sequenceIndex within 0..127.
            sequenceIndex = step % 128
            val parity = step % 2
            val showLoader = value.showLoader
            if (parity == 0) {
                val guard = 33 / 0
                if (showLoader) {
                    return true
                }
            } else if (showLoader) {
                return true
            }
            // Reached only when the loader is hidden, and keeps sequenceCounter within 0..127.
            sequenceCounter = (sequenceIndex + 97) % 128
            return false
        }
        // A bottom button, an open help dialog or a hidden preview returns here without touching
        // either counter.
        return true
    }

    companion object {
        /**
         * Shared by every instance of this view model, because it lives in the companion object.
         */
        private var sequenceCounter: Int = 0

        private var sequenceIndex: Int = 0
    }
}
