package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.documentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    internal val captureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    private val stateFlow: MutableStateFlow<CaptureUiState>
) : ViewModel() {

    internal var cameraReady = false

    private var spoofThreshold = 0

    private suspend fun handleAutoCaptureObtained(status: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val candidateLabel = arrayOfNulls<Any>(1)
        decryptString(null, intArrayOf(), true, candidateLabel)
        xv0.a_2.a.d(StringBuilder(77).append((candidateLabel[0] as String).intern()).append(status).toString())
        if (!isDocumentType(status.captureInfo.documentType)) return

        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        captureResultHolder.updateAutoCaptureResultConditionally(status)

        spoofThreshold = 0

        decryptDocumentType(status.captureInfo.documentType)

        updateDocumentPreview(status.captureInfo.isVertical == true, false)

        val previewLabel = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, previewLabel)
        xv0.a_2.a.d((previewLabel[0] as String).intern())

        // Keeps collecting newer capture candidates while the countdown runs
        val betterCaptureJob = viewModelScope.launch(dispatcher) {
            hr0.g.k(
                incodeCamera.analysisEvents
                    .filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated }
                    .map { it as DocumentAnalysisEvent.CaptureCandidateGenerated }
            ).collect { candidate ->
                captureResultHolder.updateAutoCaptureResultConditionally(candidate)
            }
        }

        // Countdown shown before the capture is finalized
        for (count in 3 downTo 1) {
            updateStateWith { state -> state.copy(autoCaptureCountdown = count) }
            delay(500L)
        }
        updateStateWith { state -> state.copy(autoCaptureCountdown = null) }
        delay(200L)

        betterCaptureJob.cancel()
        betterCaptureJob.join()

        val autoCaptureResult = captureResultHolder.getAutoCaptureResult()
        val resultLabel = arrayOfNulls<Any>(1)
        log("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), resultLabel)
        xv0.a_2.a.d(StringBuilder(60).append((resultLabel[0] as String).intern()).append(autoCaptureResult).toString())
        completeAutoCapture()
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var stringTableOffset = 0
        private var decodeCounter = 0
        private var decodeCounterMirror = 0
        internal var flowCounter = 0
        internal var flowCounterMirror = 0
    }
}
