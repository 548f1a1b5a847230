package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.delay
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// This excerpt of IdCaptureViewModel holds the code that shows the analyzing state,
// switches the orientation, handles scan results and decides whether analyzer events
// should be processed. Members used here and declared in other parts:
//   private fun updateState(reducer: (CaptureUiState) -> CaptureUiState)
//   private fun withAdjustedMultiplier(spec: CaptureUiState.CaptureFrameSpec): CaptureUiState.CaptureFrameSpec
//   private fun isIdBlurry(): Boolean
//   private fun decodeText(text: String, index: Int, args: Array<Any?>)
//   private fun decryptString(text: String, codes: IntArray, flag: Boolean, args: Array<Any?>)
//   private fun dispatch(args: Array<Any?>, code1: Int, code2: Int, code3: Int): Any?
class IdCaptureViewModel : ViewModel() {

    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var idScan: IdScan
    private lateinit var idType: IdScan.IdType
    private lateinit var activityActionsHandler: ActivityActionsHandler
    private lateinit var analytics: IdCaptureAnalytics
    private lateinit var captureResultHolder: CaptureResultHolder
    private lateinit var idCaptureRepository: IdCaptureRepository
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    private lateinit var openTokBinder: OpenTokBinder
    private lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private lateinit var _uiState: MutableStateFlow<CaptureUiState>
    val uiState: StateFlow<CaptureUiState> by lazy { _uiState.asStateFlow() }

    private lateinit var documentType: DocumentType

    companion object {
        /**
         * True when screen recording is initialized or OpenTok is bound, and audio streaming is enabled.
         */
        private fun isStreamAudioActive(args: Array<Any?>): Any {
            val viewModel = args[0] as IdCaptureViewModel
            return (viewModel.screenRecordingInitializer.isInitialized() || viewModel.openTokBinder.isBound()) &&
                    viewModel.idScan.isStreamAudioEnabled()
        }
    }

    /**
     * Shows the analyzing state for the given image.
     *
     * @param vertical If the state should appear in vertical orientation.
     * @param image The image bitmap.
     */
    private fun showAnalyzingState(vertical: Boolean, image: ImageBitmap, showCamera: Boolean?) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args)
        val args1 = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args1)
        Logger.d("${(args[0] as String).intern()}$vertical${(args1[0] as String).intern()}$showCamera")
        updateState { state -> state.onCropInProgress(camera, vertical, image) }
    }

    /**
     * Switches the capture frame between vertical and horizontal when it differs from [vertical].
     *
     * @param vertical If it should be vertical (true) or horizontal (false).
     * @param autoCaptureEnable When true, waits 1.5 seconds after switching.
     */
    private suspend fun switchOrientationIfNeeded(vertical: Boolean, autoCaptureEnable: Boolean) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, args)
        Logger.d("${(args[0] as String).intern()}$vertical")
        if (_uiState.value.captureFrameSpec.vertical != vertical) {
            val args1 = arrayOfNulls<Any>(1)
            decodeText("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0), args1)
            Logger.d("${(args1[0] as String).intern()}$vertical")

            updateState { state ->
                CaptureUiState.init(
                    state,
                    CaptureUiState.CaptureFrameSpec.from(documentType, vertical)
                )
            }
            if (autoCaptureEnable) {
                delay(1500)
            }
        }
    }

    // The body is resolved through dispatch.
    private suspend fun loadBitmap(): Bitmap? = suspendCoroutineUninterceptedOrReturn { continuation ->
        dispatch(arrayOf<Any?>(this, continuation), -763643580, 763643586, System.identityHashCode(this))
    }

    private fun shouldStreamAudio(): Boolean =
        dispatch(arrayOf<Any?>(this), -1952625257, 1952625258, System.identityHashCode(this)) as Boolean

    /**
     * Updates the UI state after a successful upload.
     *
     * @param result The scan result.
     */
    private fun updateStateOnUploadSuccess(result: IdScanResult, shouldHandleFrontFlip: Side? = null) {
        val args = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), true, args)
        Logger.d("${(args[0] as String).intern()}$documentType")
        frameAnalyzer.setOnFrameCallback(null)

        analytics.sendUploadComplete(documentType)

        val isSingleSideOrSkipBackID =
            result.actualIdType.isSingleSided || result.skipBackIdCapture
        if (!isSingleSideOrSkipBackID && !isSingleSideOrSkipBackID &&
            documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH &&
            Side.BACK != null
        ) {
            updateState { state ->
                CaptureUiState.processedScanBack(state)
                    .copy(
                        captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec)
                    )
            }
        } else if (documentType == DocumentType.FRONT_ID && Side.BACK == null) {
            updateState { state ->
                CaptureUiState.processedScanFront(state).copy(
                    captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec),
                    enableAgeAssuranceResult = idCaptureRepository.isAgeAssuranceUXEnabled()
                )
            }
        } else {
            updateState { state ->
                CaptureUiState.processedScanContinue(state).copy(
                    captureFrameSpec = withAdjustedMultiplier(state.captureFrameSpec),
                    enableAgeAssuranceResult = idCaptureRepository.isAgeAssuranceUXEnabled()
                )
            }
        }
    }

    /**
     * Function that returns true if it's a front capture and back type or a back
     * capture and front type.
     *
     * @param type Detected type from capture.
     */
    private fun isFlipCandidate(type: DocumentType): Boolean =
        (idScan.isEnabledBackShownAsFrontCheck() && documentType == DocumentType.FRONT_ID &&
                type == DocumentType.BACK_ID)
                ||
                (idScan.isEnabledFrontShownAsBackCheck() && documentType == DocumentType.BACK_ID &&
                        type == DocumentType.FRONT_ID)

    private fun checkDocumentType(type: DocumentType): Boolean =
        dispatch(arrayOf<Any?>(this, type), -1201671036, 1201671038, System.identityHashCode(this)) as Boolean

    /**
     * Analyzer events are processed only while no auto-capture result is held
     * and the captured ID isn't blurry.
     */
    private suspend fun shouldProcessAnalyzerEvents() =
        !captureResultHolder.containsAutoCaptureResult() && isIdBlurry().not()
}
