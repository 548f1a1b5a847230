package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import coroutines2.k0_2
import coroutines2.l0_2
import app.flow.w_2
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcherIo: k0_2,
    private val captureUiState: w_2<CaptureUiState>,
    private val exitConfirmationContext: l0_2,
) : ViewModel() {

    // Reads the manual or automatic capture result, logs the frame, uploads the
    // document while the analyzing state is shown and completes the capture.
    private fun startDocumentUpload() {
        this@IdCaptureViewModel.viewModelScope.launch(
            exitConfirmationContext + dispatcherIo,
        ) {
            val documentBitmap = captureResultHolder.getCaptureRequired()
            if (captureResultHolder.isManualCapture) {
                captureResultHolder.manualCaptureResult =
                    frameAnalyzerWrapper.frameAnalyzer?.processBitmap(documentBitmap)
            }
            (captureResultHolder.isManualCapture && captureResultHolder.manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidateGenerated).let { shouldRotateBitmap ->
                showAnalyzingState(
                    shouldRotateBitmap,
                    captureResultHolder.getCaptureRequired(true).asImageBitmap(),
                    captureResultHolder.autoCaptureResult?.captureInfo?.isVertical() == true,
                )
            }

            frameLogger.addFrameLogAndSendConditionally(
                documentType,
                captureResultHolder.captureInfo() ?: throw IllegalArgumentException(""),
                captureResultHolder.finalEvent() ?: throw IllegalArgumentException(""),
                true,
            )

            val uploadDocumentDeferred = async(dispatcherIo) {
                    repository.uploadDocument(documentBitmap)
                }
            simulateAnalyzingAnimationProgress(uploadDocumentDeferred)
            completeCapture(uploadDocumentDeferred.await())
        }
        counterA = (counterB + 121) % 128
    }

    companion object {
        @JvmField
        var counterA = 0

        @JvmField
        var counterB = 0
    }
}
