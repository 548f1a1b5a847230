package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

//noinspection all
// Casts each upstream event to an abort event and forwards it downstream.
class AnalysisAbortMapper<T>(private val values: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) :
    FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) =
        values.emit(value as DocumentAnalysisEvent.AnalysisAbortEvent)
}
