package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import app.flow.w_2
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class IdCaptureViewModel : ViewModel() {

    internal var isManualCaptureMode = false
    private var spoofThreshold: Int = 0
    internal lateinit var repository: IdCaptureRepository
    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    internal lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    internal lateinit var activityActionsHandler: ActivityActionsHandler
    internal lateinit var frameLogger: IdCaptureFrameLogger
    private lateinit var autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler
    internal var documentType: DocumentType? = null
    private lateinit var uiState: w_2<CaptureUiState>

    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateUiState { it.copy(isScanningEnabled = true) }
                startAutoCaptureExpirationTimer()
            }
        }
    }

    private fun refreshIdGlare() {
        resetIdGlareThreshold()
    }

    private fun stopAutoCapture() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        resetSpoofThreshold()
    }
}
