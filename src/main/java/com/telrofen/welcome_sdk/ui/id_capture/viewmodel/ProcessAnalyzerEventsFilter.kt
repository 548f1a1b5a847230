/*
 * Wraps an analyzer event flow so that each collection of it routes every upstream event through a
 * filtering collector tied to the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessAnalyzerEventsFilter(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // The view model check runs on each event as it arrives, so a change in its state takes
        // effect mid-stream without collecting again.
        flow.collect(ProcessAnalyzerEventsFilterCollector(collector, viewModel))
    }
}
