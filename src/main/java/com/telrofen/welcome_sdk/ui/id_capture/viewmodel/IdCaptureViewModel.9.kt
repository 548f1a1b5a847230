package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import coroutines2.k0_2
import app.flow.w_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class IdCaptureViewModel : ViewModel {

    internal var autoCaptureEnabled = false

    private var pendingCount = 0

    private var stepCount = 0

    internal var isRecording = false

    internal val repository: IdCaptureRepository

    private val camera: IncodeCamera<DocumentAnalysisEvent>

    private val screenRecorder: ScreenRecordingInitializer

    internal val idType: IdScan.IdType
    private val idScan: IdScan

    private val audioPermissionHandler: AudioPermissionHandler

    internal val captureResultHolder: CaptureResultHolder

    private val dispatcher: k0_2

    // Live UI state
    private val uiState: w_2<CaptureUiState>

    private fun updateUiStateToManualCapture() {
        val next = IdCaptureViewModel.sequenceCounter + 11
        IdCaptureViewModel.sequenceSeed = next % 128

        // Parity check on the sequence counter; the even branch ends in a division by zero
        if (next % 2 == 0) {
            // Signal the UI to show the manual capture button
            updateUiState { state ->
                state.copy(showManualCapture = true)
            }
            val divisor = 79 / 0
        } else {
            // Signal the UI to show the manual capture button
            updateUiState { state ->
                state.copy(showManualCapture = true)
            }

        }
    }


    /**
     * Switches the active side to BACK_ID, updates the UI state and, after a short delay,
     * proceeds with the capture of the next side.
     */
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID
            updateUiState {
                it.copy(
                    showScanIdBack = true,
                    showManualCapture = false,
                )
            }
            delay(1500L)
            proceedWithNextSideCapture()
        }
        IdCaptureViewModel.sequenceCounter = (IdCaptureViewModel.sequenceSeed + 45) % 128
    }

    /**
     * Disables auto capture, resets the capture state and updates the UI state for the
     * help flow.
     */
    private fun handleHelpLetsScanClick() {
        autoCaptureEnabled = false
        resetCaptureState()
        viewModelScope.launch {
            updateUiState {
                it.copy(
                    showHelpLetsScan = false
                )
            }
        }
        val next = IdCaptureViewModel.sequenceSeed + 105
        IdCaptureViewModel.sequenceCounter = next % 128
        // Parity check on the sequence counter; the odd branch throws
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeCounter = 0
        private var decodeIncrement = 0

        internal var sequenceCounter = 0
        internal var sequenceSeed = 0

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 24
        }
    }

}
