/*
 * Wraps an upstream flow of analysis events so that collecting it runs every event through
 * AbortEventFilterCollector, using the same abortEnabled Ref and view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AbortEventFilterFlow(
    private val upstream: Flow<DocumentAnalysisEvent>,
    private val abortEnabled: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel,
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Nothing runs until collect is called, and each call collects upstream again with a new
        // filter collector.
        upstream.collect(AbortEventFilterCollector(collector, abortEnabled, viewModel))
    }
}
