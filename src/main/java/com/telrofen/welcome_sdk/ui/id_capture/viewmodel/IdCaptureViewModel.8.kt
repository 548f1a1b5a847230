package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import app.flow.g
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class IdCaptureViewModel() : ViewModel() {

    internal lateinit var repository: IdCaptureRepository
    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    internal lateinit var idType: IdScan.IdType
    private lateinit var idScan: IdScan
    private lateinit var audioPermissionHandler: AudioPermissionHandler
    internal lateinit var captureResultHolder: CaptureResultHolder
    private lateinit var dispatcher: CoroutineDispatcher
    internal lateinit var openTokBinder: OpenTokBinder
    private lateinit var talkBackUtil: TalkBackUtil
    private lateinit var autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler
    internal var isReady: Boolean = false
    private lateinit var uiState: MutableStateFlow<CaptureUiState>

    // Dispatches through the shared reflective call table.
    private fun invokeBlurStage(): Unit {
        invokeHidden(arrayOf<Any?>(this@IdCaptureViewModel), 1950401319, -1950401319, System.identityHashCode(this@IdCaptureViewModel))
    }

    // Dispatches through the shared reflective call table.
    private fun invokeGlareStage(): Unit {
        invokeHidden(arrayOf<Any?>(this@IdCaptureViewModel), 1132644904, -1132644901, System.identityHashCode(this@IdCaptureViewModel))
    }

    private fun handleHelpClick() {
        viewModelScope.launch {
            updateUiState { it.copy(isHelpVisible = true) }
        }
        tag = (counter + 97) % 128
    }

    private fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> {
        val flow: Flow<DocumentAnalysisEvent> = g.o(camera.getAnalysisEvents(), 1)
        val filtered = flow.filter { isReady }
        counter = (tag + 5) % 128
        return filtered
    }

    private fun markReady() {
        val next = tag + 19
        counter = next % 128
        if (next % 2 == 0) {
            isReady = true
            return
        }
        isReady = true
    }

    private fun processAnalyzerCaptures() {
        viewModelScope.launch(dispatcher) {
            g.k(documentAnalyzerEvents().filter { it is DocumentAnalysisEvent.Capture })
                .collect { event -> onAnalyzerCapture(event) }
        }
        tag = (counter + 45) % 128
    }

    companion object {
        private var decodeBytes: ByteArray? = null
        private var decodeSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 0

        // Rolling counters updated on each call.
        internal var tag: Int = 0
        internal var counter: Int = 0
    }
}
