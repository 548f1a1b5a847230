/*
 * Exposes an untyped event flow as a flow of capture candidates by wrapping each downstream
 * collector in a CaptureCandidateCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateFlow(
    private val upstream: Flow<Any>
) : Flow<DocumentAnalysisEvent.CaptureCandidateGenerated> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>) {
        // Upstream is collected afresh on every collect call, so this flow stays cold like its
        // source.
        upstream.collect(
            CaptureCandidateCollector(collector)
        )
    }
}
