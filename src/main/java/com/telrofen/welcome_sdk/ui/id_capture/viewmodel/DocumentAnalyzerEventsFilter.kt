/*
 * Wraps an analyzer event flow so that each collection sends its events through a
 * DocumentAnalyzerEventsFilterCollector bound to the view model, which decides for each event
 * whether to pass it on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventsFilter(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // The companion update on the next line runs only after the upstream flow finishes without
        // throwing.
        flow.collect(DocumentAnalyzerEventsFilterCollector(collector, model))
        stateA = (stateB+21) % 128
    }

    companion object {
        private var stateA: Int
        private var stateB: Int
        init {
            stateA = 1
            stateB = 0
        }
    }

}
