/*
 * Presents an event flow as a flow of abort events by collecting the upstream through a collector
 * that casts each event.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//noinspection all
class AnalysisAbortFlow(private val upstream: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        // Each collect restarts the upstream; an event that is not an abort event makes the cast
        // throw.
        upstream.collect(AnalysisAbortMapper<Any?>(collector))
    }
}
