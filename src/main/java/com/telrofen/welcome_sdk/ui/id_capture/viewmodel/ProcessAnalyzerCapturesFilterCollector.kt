/*
 * Collector placed between upstream and downstream that passes matching events through unchanged
 * and silently drops the rest.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only capture candidates and orientation changes downstream.
public class ProcessAnalyzerCapturesFilterCollector<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a DocumentAnalysisEvent makes this cast throw ClassCastException.
        when (value as DocumentAnalysisEvent) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> Unit
            is DocumentAnalysisEvent.Orientation -> Unit
            else -> return
        }
        // Suspends until the downstream collector has handled the value.
        collector.emit(value)
    }
}
