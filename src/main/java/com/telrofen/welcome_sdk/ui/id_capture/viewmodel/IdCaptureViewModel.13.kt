package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.CaptureFrameSpec
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,

    val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,

    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,

    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,

    private val dispatcherIo: CoroutineDispatcher,
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,

    internal val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent> =
        incodeCamera.frameAnalyzerWrapper

    private var localizationApplied = false
    private var themeApplied = false

    private var documentType: DocumentType = when (selectedIdType) {
        IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        else -> {
            val isFront = idScan.scanStep == IdScan.ScanStep.BOTH
                    || idScan.scanStep == IdScan.ScanStep.FRONT

            if (isFront) DocumentType.FRONT_ID else DocumentType.BACK_ID
        }
    }

    private val mutableState = MutableStateFlow<CaptureUiState>(
        CaptureUiState.Loading(
            params = CaptureUiState(),
            documentFrameSpec = CaptureFrameSpec.from(
                frameSpecs = CaptureFrameSpec.values,
                documentType = documentType,
                isMrzScanModeOn = false,
                reverseLandscapeMrzDetection = false,
                null
            )
        )
    )

    internal val state: StateFlow<CaptureUiState> = mutableState

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        idCaptureRepository.reportTerminalError(throwable)
    }

    init {
        incodeCamera.startCamera(
            config = IncodeCamera.Config(
                cameraSelector = IncodeCameraSelector(facing = IncodeCameraSelector.Facing.BACK)
            )
        )

        val out = arrayOfNulls<Any>(1)
        decodeText("", 1 - KeyEvent.normalizeMetaState(0), out)
        xv0.a_2.a.d((out[0] as String).intern() + documentType)

        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (ex: Exception) {
                idCaptureRepository.reportTerminalError(ex)
                activityActionsHandler.closeScreenAction()
            }
        }

        // In test mode a dummy result is published and the screen closes without capturing
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.closeScreenAction()
            }
        } else {
            prepareCapture()
            startCapture()
            applyCommonConfig()
            setupSpoofChecks()
        }
    }

    companion object
}
