package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import coroutines2.k0_2

// This excerpt of IdCaptureViewModel holds its UI event handler and the timer that starts
// auto-capture expiration. Members used here, declared in other parts of the class:
//   fun invokeDecoded(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any?
//   fun handleHelpClicked()
//   fun handleHelpScanClicked()
//   fun handleHelpManualScanClicked()
//   fun handleManualCaptureClicked()
//   fun handleRetakeScanClicked()
//   fun handleScanTheBackClicked()
//   fun handleRetryClicked()
//   fun handleSmallScreenDeviceDetected()
//   fun maskThresholdFlow(): Flow<DocumentAnalysisEvent>
//   fun switchToManualCapture()
class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val injectedDependency: k0_2,
    internal val openTokBinder: OpenTokBinder,
    internal val frameLogger: IdCaptureFrameLogger,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler
) : ViewModel() {
    internal var firstFlag = false
    internal var secondFlag = false
    internal var documentType: DocumentType? = null

    /**
     * Every event is reported to analytics before dispatch, including events with no branch below,
     * which are then dropped without any other effect.
     */
    fun onEvent(idCaptureUiEvent: IdCaptureUiEvent) {
        analytics.handleCaptureUiEvent(idCaptureUiEvent)

        when (idCaptureUiEvent) {
            IdCaptureUiEvent.HelpClicked -> {
                flowIndex = (flowSeed + 109) % 128
                handleHelpClicked()
            }

            IdCaptureUiEvent.HelpCloseClicked -> {
                flowIndex = (flowSeed + 107) % 128
                invokeDecoded(arrayOf<Any?>(this), 1132644904, -1132644901, System.identityHashCode(this))
            }

            IdCaptureUiEvent.HelpScanClicked -> {
                val next = flowSeed + 111
                flowIndex = next % 128
                if (next % 2 != 0) {
                    handleHelpScanClicked()
                    throw NullPointerException()
                }
                handleHelpScanClicked()
            }

            IdCaptureUiEvent.HelpManualScanClicked -> {
                handleHelpManualScanClicked()
            }

            IdCaptureUiEvent.ManualCaptureClicked -> {
                flowSeed = (flowIndex + 43) % 128
                handleManualCaptureClicked()
            }

            IdCaptureUiEvent.ContinueClicked -> {
                flowSeed = (flowIndex + 23) % 128
                invokeDecoded(arrayOf<Any?>(this), -2596098, 2596106, System.identityHashCode(this))
            }

            IdCaptureUiEvent.RetakeScanClicked -> {
                handleRetakeScanClicked()
                val next = flowIndex + 81
                flowSeed = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            IdCaptureUiEvent.ScanTheBackClicked -> {
                handleScanTheBackClicked()
            }

            IdCaptureUiEvent.ScanTheFrontClicked -> {
                invokeDecoded(arrayOf<Any?>(this), 1950401319, -1950401319, System.identityHashCode(this))
            }

            IdCaptureUiEvent.RetryClicked -> {
                handleRetryClicked()
                val next = flowSeed + 113
                flowIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            is IdCaptureUiEvent.SmallScreenDeviceDetected -> {
                handleSmallScreenDeviceDetected()
            }

            else -> {}
        }
    }

    /**
     * The timer is started in viewModelScope, which is cancelled when the ViewModel is cleared, so
     * its coroutines end with this ViewModel.
     */
    private fun startAutoCaptureTimer() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            maskThresholdFlow(),
            viewModelScope,

            /**
             * This lambda is called when auto capture has expired (i.e. the user has been
             * waiting for the system to auto capture for too long, so we give up and move
             * to a manual capture)
             */
            {
                switchToManualCapture()
            }
        )
        val next = flowSeed + 83
        flowIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Counters driving the branch checks in the methods of this class.
        @JvmField
        internal var flowIndex = 0

        @JvmField
        internal var flowSeed = 0
    }
}
