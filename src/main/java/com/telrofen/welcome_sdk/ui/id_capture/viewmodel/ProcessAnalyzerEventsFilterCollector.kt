package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [DocumentAnalysisEvent.IdTypeExtracted] events, and only while the view model
 * still processes analyzer events.
 */
internal class ProcessAnalyzerEventsFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is DocumentAnalysisEvent.IdTypeExtracted) {
            if (viewModel.shouldProcessAnalyzerEvents()) {
                collector.emit(value)
            }
        }
    }
}
