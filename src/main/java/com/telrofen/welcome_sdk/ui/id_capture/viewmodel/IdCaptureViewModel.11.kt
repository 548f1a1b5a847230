package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val repository: IdCaptureRepository,
    private val idScan: IdScan
) : ViewModel() {

    internal val idType = idScan.idType
    private var sendJob: Job? = null

    private val mutableState: MutableStateFlow<CaptureUiState> = MutableStateFlow(CaptureUiState())
    val state: StateFlow<CaptureUiState> = mutableState.asStateFlow()

    // Restarts the collector that reports the first document classification and then stops itself.
    private fun sendAnalyticsEventForFirstClassification() {
        sendJob?.cancel()
        sendJob = viewModelScope.launch(dispatcher) {
            documentAnalyzerEvents()
                .filter { event -> event is DocumentAnalysisEvent.Classification }
                .map { event -> (event as DocumentAnalysisEvent.Classification).documentType }
                .collect { documentType ->
                    repository.sendFirstClassificationEvent(documentType)
                    cancel()
                }
        }
    }

}
