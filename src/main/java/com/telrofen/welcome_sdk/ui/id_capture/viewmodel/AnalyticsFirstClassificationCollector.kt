/*
 * Reports each bounds detection to the view model's analytics, then cancels the supplied scope's
 * context.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsFirstClassificationCollector(
    private val model: IdCaptureViewModel,
    private val joinedClassifications: CoroutineScope,
) : FlowCollector<DocumentAnalysisEvent.BoundsDetected> {

    override suspend fun emit(detected: DocumentAnalysisEvent.BoundsDetected) {
        model.analytics.sendCaptureFrameDetected(detected)
        // The cancel follows the analytics call so the event is sent first. It cancels the scope's
        // job, which stops every coroutine in that scope.
        joinedClassifications.coroutineContext.cancel()
    }
}
