package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Times the automatic capture. Until a document is classified, the unclassified timer runs for
 * the module's no-ID timeout; the first classification stops it and starts the classified timer
 * (the repository's timeout since the first classification). When a timer runs out, auto capture
 * gives up and [startAutoCaptureExpirationTimer]'s callback is called.
 */
class AutoCaptureTimeoutHandler(
    val idScan: IdScan,
    private val analytics: IdCaptureAnalytics,
    val idCaptureRepository: IdCaptureRepository,
) {
    /** Log prefixes of the two timers. */
    val autoCaptureClassifiedIdPrefix: String = "Auto capture, ID classified: "
    val autoCaptureUnclassifiedIdPrefix: String = "Auto capture, no ID classified: "

    var autoCaptureUnclassifiedTimerJob: Job? = null
    var autoCaptureClassifiedTimerJob: Job? = null

    /** The first classified document of the analysis. */
    fun idDetectedEvent(events: Flow<DocumentAnalysisEvent>): Flow<DocumentAnalysisEvent> =
        events.filter { it.isClassified }.take(1)

    /** A document is classified: the unclassified timer stops. */
    suspend fun onIdDetected(event: DocumentAnalysisEvent) {
        AutoCaptureTimeoutCollector(this).emit(event)
    }

    fun startAutoCaptureExpirationTimer(
        events: Flow<DocumentAnalysisEvent>,
        scope: CoroutineScope,
        onExpired: () -> Unit,
    ) {
        cancelAutoCaptureTimers()
        autoCaptureUnclassifiedTimerJob = scope.launch {
            AutoCaptureExpirationTimerAction(this@AutoCaptureTimeoutHandler, onExpired).invoke()
        }
        autoCaptureClassifiedTimerJob = scope.launch {
            idDetectedEvent(events).collect { event ->
                onIdDetected(event)
                AutoCaptureExpirationEmit(this@AutoCaptureTimeoutHandler, onExpired).emit()
            }
        }
    }

    fun cancelAutoCaptureTimers() {
        autoCaptureUnclassifiedTimerJob?.cancel()
        autoCaptureUnclassifiedTimerJob = null
        autoCaptureClassifiedTimerJob?.cancel()
        autoCaptureClassifiedTimerJob = null
    }
}
