package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import coroutines2.TaskScope
import kotlinx.coroutines.flow.Flow

// Block run by the auto-capture expiration timer: watches the ID detection events of the analysis flow
internal class AutoCaptureExpirationCollector(
    private val handler: AutoCaptureTimeoutHandler,
    private val flow: Flow<DocumentAnalysisEvent>,
    private val onTimeout: () -> Unit
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        handler.idDetectedEvent(flow)
            .collect(
                IdDetectedCollector(
                    handler = handler,
                    scope = scope,
                    onTimeout = onTimeout
                )
            )
    }
}
