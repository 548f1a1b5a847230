package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

// Casts every upstream event to a capture candidate; any other event type fails the cast.
internal class CaptureCandidateCollector<T>(
    private val downstream: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = value as DocumentAnalysisEvent
        downstream.emit(event as DocumentAnalysisEvent.CaptureCandidateGenerated)
    }
}
