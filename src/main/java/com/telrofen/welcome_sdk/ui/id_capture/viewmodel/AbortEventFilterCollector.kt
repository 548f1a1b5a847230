/*
 * Forwards a value to the wrapped collector only when it is an AnalysisAbortEvent, the shared
 * abortEnabled flag is false, and the view model reports that analyzer events should be processed;
 * all other values are dropped.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.AnalysisAbortEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AbortEventFilterCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val abortEnabled: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        // The flag is read through the Ref on every emit, so a change made through that Ref by
        // other code applies from the next event.
        if (!abortEnabled.element && value is AnalysisAbortEvent) {
            if (viewModel.shouldProcessAnalyzerEvents()) {
                collector.emit(value)
            }
        }
    }
}
