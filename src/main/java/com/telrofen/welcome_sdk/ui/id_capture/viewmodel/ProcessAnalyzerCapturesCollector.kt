/*
 * Receives document analysis events and routes them to the view model: orientation changes go to
 * handleOrientation as a vertical flag, and capture candidates go to handleAutoCaptureObtained.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessAnalyzerCapturesCollector(private val model: IdCaptureViewModel) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Any other event type is ignored without error.
        when (value) {
            is DocumentAnalysisEvent.Orientation -> model.handleOrientation(value.isVertical())

            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                model.handleAutoCaptureObtained(value)
            }

            else -> Unit
        }
    }

}
