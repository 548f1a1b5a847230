package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import coroutines2.k0_2
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel : ViewModel() {

    companion object {
        @JvmStatic
        suspend fun startCaptureForced(model: IdCaptureViewModel, enabled: Boolean): Any? =
            model.startCapture(enabled, true)
    }

    lateinit var repository: IdCaptureRepository

    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>

    private lateinit var screenRecording: ScreenRecordingInitializer

    lateinit var idType: IdScan.IdType

    private lateinit var idScan: IdScan

    lateinit var activityActions: ActivityActionsHandler

    lateinit var analytics: IdCaptureAnalytics

    lateinit var captureResultHolder: CaptureResultHolder

    private lateinit var dispatcher: k0_2

    lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    lateinit var currentSide: DocumentType

    var analyzerEnabled: Boolean = false

    private var wrongSideCount: Int = 0

    /**
     * @return false if the enabled side checks see the opposite side (or no side) of the one being captured
     */
    private fun isExpectedSide(type: DocumentType): Boolean {
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
            currentSide == DocumentType.FRONT_ID &&
            (type == DocumentType.BACK_ID || type == DocumentType.NONE)
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
            currentSide == DocumentType.BACK_ID &&
            (type == DocumentType.FRONT_ID || type == DocumentType.NONE)
        return !backShownAsFront && !frontShownAsBack
    }

    private fun completeIdCaptureAndClose() {
        repository.completeIdCapture()
        activityActions.closeScreenAction.invoke()
    }

    private suspend fun proceedWithNextSideCapture() {
        analyzerEnabled = false
        captureResultHolder.clear()
        startNextSideCapture()
    }

    /**
     * Counts consecutive detections of the wrong document side and warns the user on the third one.
     *
     * @return true if the warning was shown, false otherwise
     */
    private fun warnAboutWrongIdSideIfNeeded(detectionResult: DocumentType): Boolean {
        val checkNeeded = checkDocumentSide(detectionResult)
        wrongSideCount = if (checkNeeded) wrongSideCount + 1 else 0

        return if (wrongSideCount == 3) {
            val targetSide = currentSide.name
            val messageParts = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), false, messageParts)
            val targetSideStr = (messageParts[0] as String).intern()

            Timber.d("$targetSideStr$targetSide")
            updateState { state -> state.copy(wrongSideWarning = currentSide) }
            wrongSideCount = 0

            true
        } else {
            false
        }
    }

    /**
     * Probes the camera for an injected video feed by driving zoom and exposure while frame analysis is paused.
     *
     * @return 0 when the test is disabled; any status other than -1, 0 or 1 is reported as an unsafe environment
     */
    private suspend fun performInjectionDetection(): Int {
        if (!repository.isIdealEnvironmentTestEnabled()) {
            return 0
        }

        val savedListener = frameAnalyzer.onFrameCallback
        frameAnalyzer.onFrameCallback = null

        var injectionStatus = -1

        try {
            if (camera.isZoomSupported()) {
                adjustCameraAndMeasure(
                    { it.setLinearZoom(1F) },
                    { injectionStatus = checkZoomResponse() },
                    { it.setLinearZoom(0F) },
                    repository.getZoomOperationDelayMs()
                )
            }
        } catch (e: Exception) {
            val messageParts = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), true, messageParts)
            Timber.d((messageParts[0] as String).intern())
            injectionStatus = -3
        }

        if (injectionStatus != 0) {
            try {
                if (camera.isExposureCompensationSupported()) {
                    val originalExposureLevel = camera.getExposureCompensation()
                    val maxExposureBrightness: Float = adjustCameraAndRead(
                        { it.setExposureCompensation(it.maxExposureCompensation) },
                        { measureFrameBrightness() },
                        repository.getExposureOperationDelayMs()
                    )
                    val minExposureBrightness: Float = adjustCameraAndMeasure(
                        { it.setExposureCompensation(it.minExposureCompensation) },
                        { measureFrameBrightness() },
                        { it.setExposureCompensation(originalExposureLevel) },
                        repository.getExposureOperationDelayMs()
                    )
                    // Brightness that barely reacts to the full exposure range is suspicious
                    injectionStatus = if (maxExposureBrightness / minExposureBrightness < 1.4F) 2 else 1
                }
            } catch (e: Exception) {
                val messageParts = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), false, messageParts)
                Timber.d((messageParts[0] as String).intern())
                injectionStatus = 3
            }
        }

        frameAnalyzer.onFrameCallback = savedListener

        if (injectionStatus != -1 && injectionStatus != 0 && injectionStatus != 1) {
            repository.sendUnsafeEnvironmentSignal()
        }

        return injectionStatus
    }

    fun handleCloseClick() {
        viewModelScope.launch {
            completeIdCaptureAndClose()
        }
    }

}
