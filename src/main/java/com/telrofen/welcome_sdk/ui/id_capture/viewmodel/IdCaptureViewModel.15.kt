package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import coroutines2.k0_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val analytics: IdCaptureAnalytics,
    private val resultHolder: CaptureResultHolder,
    private val dispatcher: k0_2,
    private val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>
) : ViewModel() {

    private var isCompactFrame: Boolean = false

    private val mutableState = MutableStateFlow(CaptureUiState())

    val state: StateFlow<CaptureUiState> = mutableState.stateIn(
        viewModelScope, SharingStarted.Eagerly, mutableState.value
    )

    private fun trackStateChange(
        old: CaptureUiState, new: CaptureUiState
    ) {
        frameAnalyzer.pauseImageProcessing(blurThresholdReached())
        analytics.trackUIStateUpdateIfNeeded(old, new)
    }

    private fun updateState(calculate: (CaptureUiState) -> CaptureUiState) {
        val old = mutableState.value
        mutableState.update(calculate)
        trackStateChange(old = old, new = mutableState.value)
    }

    // Advances the analyzing progress while the result is pending, then completes it.
    private suspend fun simulateAnalyzingAnimationProgress(deferred: Deferred<IdScanResult>) {
        var progress = 0f
        while (deferred.isActive) {
            progress += 0.05f
            updateState { state ->
                state.copy(
                    analyzingDocumentModel = this@IdCaptureViewModel
                        .state.value.analyzingDocumentModel?.copy(
                            progress = progress
                        )
                )
            }
            delay(
                if (progress > 0.6f) {
                    (progress * 2_000f).toLong() + 1_000L
                } else {
                    300L
                }
            )
        }
        updateState { state ->
            state.copy(
                analyzingDocumentModel = this@IdCaptureViewModel
                    .state.value.analyzingDocumentModel?.copy(
                        progress = 1f
                    )
            )
        }
        delay(300)
    }

    private suspend fun currentCameraFacing(): Int = withContext(Dispatchers.Main) {
        camera.cameraFacing
    }

    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        tweakSettings: (IncodeCamera<*>) -> Unit,
        analyse: suspend (Bitmap) -> R,
        restoreSettings: ((IncodeCamera<*>) -> Unit)? = null,
        restoreCameraDelay: Long = 1_000L
    ): R {
        tweakSettings(camera)
        val capture = captureBitmap()
        return analyse(capture).also {
            restoreSettings?.let { onCompleted ->
                onCompleted(camera)
                delay(restoreCameraDelay)
            }
        }
    }

    private fun CaptureUiState.CaptureFrameSpec.adjusted() = copy(
        multiplier = if (this@IdCaptureViewModel.isCompactFrame) .85f else multiplier
    )

    // In manual capture both the current frame and the captured result have to be classified;
    // otherwise only the current frame is checked.
    private fun shouldRecapture(event: DocumentAnalysisEvent): Boolean {
        val classified = event.isClassified
        val captureResult: DocumentAnalysisEvent =
            resultHolder.manualCaptureResult ?: resultHolder.autoCaptureResult!!
        val captureClassified = captureResult.isClassified
        val prefix = arrayOfNulls<Any>(1)
        deobfuscate("", intArrayOf(), true, prefix)
        val separator = arrayOfNulls<Any>(1)
        deobfuscate("", intArrayOf(), true, separator)
        val suffix = arrayOfNulls<Any>(1)
        deobfuscateWithOffset("", 1 - TextUtils.indexOf("", "", 0, 0), suffix)
        xv0.a_2.a.d(
            "${(prefix[0] as java.lang.String).intern()}$classified" +
                "${(separator[0] as java.lang.String).intern()}$captureClassified" +
                (suffix[0] as java.lang.String).intern()
        )
        if (resultHolder.isManualCapture) {
            return !(classified && captureClassified)
        }
        return !classified
    }
}
