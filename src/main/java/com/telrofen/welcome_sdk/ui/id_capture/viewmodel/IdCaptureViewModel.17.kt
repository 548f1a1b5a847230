package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * ViewModel responsible for managing the ID capture flow.
 */
@StabilityInferred(parameters = 0)
class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idScan: IdScan,
    private val audioPermissionHandler: AudioPermissionHandler,
) : ViewModel() {

    val idType: IdScan.IdType = checkNotNull(idScan.idType) {
        "id type is not set to configurator DSL"
    }
    private val _state = MutableStateFlow(CaptureUiState())

    private suspend fun setupRecordingAndStreaming(cameraState: IncodeCameraState.Initialized) {
        withContext(Dispatchers.Main) {
            if (shouldEnableAudioWhileStreamingOrRecording()) {
                if (!audioPermissionHandler.isGranted()) {
                    audioPermissionHandler.requestPermission()
                    // Wait until the permission request has been answered
                    val audioState = audioPermissionHandler.state
                        .filter { it != AudioPermissionState.Idle }
                        .first()
                    if (audioState != AudioPermissionState.Granted && idCaptureRepository.isRecordingMandatory()) {
                        idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                        activityActionsHandler.closeScreenAction.invoke()
                    }
                }
            }
            val result = screenRecordingInitializer.initialize(idScan.isStreamAudioEnabled())
                .first { it != ScreenRecordingInitializer.ScreenRecordingInitState.Initializing }
            if (result == ScreenRecordingInitializer.ScreenRecordingInitState.PermissionDenied) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction.invoke()
            } else {
                val sessionResult = withContext(dispatcherIo) {
                    openTokBinder.getInstance().first()
                }
                if (sessionResult != OpenTokBinder.OpenTokSessionInitResult.Failed) {
                    val cameraXVideoCapture = CameraXVideoCapture(cameraState, incodeCamera.config.analyzerFormat)
                    openTokBinder.bindCapture(cameraXVideoCapture, idScan.isStreamAudioEnabled())
                    frameAnalyzerWrapper.setOnFrameCallback { frame -> cameraXVideoCapture.onFrame(frame) }
                }
            }
            if (talkBackUtil.isEnabled()) {
                updateUiState {
                    it.copy(isVisualHintsEnabled = !shouldEnableVisualHints(), visualHintsBitmap = null)
                }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000L)
            }
            updateUiState {
                it.copy(
                    ignoreDocumentPosition = false,
                    status = SydeVioUiStatus.FlipIdPromptShown(
                        it.sydeVioFlowState.data.rotationImgRef,
                        false,
                        bitmap = null,
                    )
                )
            }
            startAutoCaptureExpirationTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }
}
