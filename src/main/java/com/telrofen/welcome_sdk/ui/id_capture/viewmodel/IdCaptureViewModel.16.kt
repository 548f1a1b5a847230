package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class IdCaptureViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val repository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val idScan: IdScan,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
) : ViewModel() {

    private var isStarted = false

    val facingType = runCatching {
        val idType = idScan.idType
        if (idType == IdScan.IdType.CUSTOM_LITE) IdScan.IdType.ANY_ID else idType
    }.getOrElse { IdScan.IdType.ANY_ID }

    private val uiState = MutableStateFlow(
        CaptureUiState(
            type = CaptureType.DOCUMENT,
            facingType = facingType,
            shouldBeUpright = true,
            askToFlipDocument = false,
            showScanSidesProgress = false,
            cameraState = CameraState.Loading,
            customizationState = CustomizationState.Loading,
            localizations = Localization(),
            isTorchOn = false,
            flashMode = FlashMode.OFF,
        )
    )

    // Waits for the camera to either finish initializing or fail, then starts
    // recording and streaming or reports the failure.
    private fun handleStreamingAndRecordingAndProceed() {
        viewModelScope.launch(dispatcher) {
            val cameraState = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (cameraState) {
                is IncodeCameraState.Initialized -> setupRecordingAndStreaming(cameraState)
                is IncodeCameraState.Error -> repository.reportTerminalError(cameraState.exception)
                else -> Unit
            }
        }
    }

}
