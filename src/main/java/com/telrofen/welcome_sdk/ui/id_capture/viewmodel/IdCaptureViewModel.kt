package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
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
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.Logger

class IdCaptureViewModel(
    val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    val analytics: IdCaptureAnalytics,
    val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val openTokBinder: OpenTokBinder,
    val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        private var charTable: CharArray? = null
        private var charKey: Long = 0L

        init {
            initEncodedBytes()
            initCharTable()
        }

        /** Rebuilds a string from the encoded byte table by summing consecutive deltas. */
        @JvmStatic
        private fun decodeBytes(startOffset: Byte, lengthFactor: Short, valueOffset: Short): String {
            var value = 116 - valueOffset
            val source = encodedBytes
            val lastIndex = lengthFactor * 3
            var index = 4 - startOffset * 2
            val result = ByteArray(lastIndex + 1)
            var position = -1
            if (source == null) {
                val next = index + 1
                value += index
                index = next
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                value += delta
            }
        }
    }

    private val _uiState = MutableStateFlow(CaptureUiState())
    val uiState: StateFlow<CaptureUiState> = _uiState.asStateFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> showError(throwable) }

    private lateinit var captureJob: Job

    var isAutoCaptureEnabled: Boolean = false

    var captureFlag: Boolean = false

    private var pendingDocumentType: DocumentType? = null
    private var attemptCount = 0
    private var sameTypeCount = 0

    lateinit var documentType: DocumentType

    lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private fun showError(throwable: Throwable) {
        viewModelScope.launch {
            updateUiState { state -> state.copy(error = repository.mapToUserFacingError(throwable)) }
        }
    }

    /** Switches the document type once the same new type was reported three times in a row. */
    private fun changeDocumentTypeIfNeeded(newType: DocumentType): Boolean {
        return when (documentType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> when (newType) {
                DocumentType.FRONT_ID, DocumentType.PASSPORT -> {
                    if (documentType != newType) {
                        if (pendingDocumentType != newType) {
                            pendingDocumentType = newType
                            sameTypeCount = 0
                        }
                        if (++sameTypeCount >= 3) {
                            documentType = newType
                            updateUiState { state -> state.copy(documentType = newType) }
                            return true
                        }
                    } else {
                        sameTypeCount = 0
                    }
                    false
                }
                else -> {
                    sameTypeCount = 0
                    false
                }
            }
            else -> false
        }
    }

    private suspend fun singleNextCapture() = flow { emitNextCapture(this) }.first()

    private fun onIdTypeExtracted(event: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        val idType = event.idType
        val side = event.side
        val prefix = arrayOfNulls<Any>(1)
        decodeCharString("", intArrayOf(), false, prefix)
        val separator = arrayOfNulls<Any>(1)
        decodeByteString("", 1 - Gravity.getAbsoluteGravity(0, 0), separator)
        Logger.d(
            StringBuilder(71)
                .append((prefix[0] as String).intern())
                .append(idType)
                .append((separator[0] as String).intern())
                .append(side)
                .toString()
        )
        val handled = onDocumentTypeExtracted(getDocumentType(event))
        val changed = changeDocumentTypeIfNeeded(getDocumentType(event))
        return handled || changed
    }

    fun handleScanIdFrontClick() {
        viewModelScope.launch {
            singleNextCapture()
        }
    }
}
