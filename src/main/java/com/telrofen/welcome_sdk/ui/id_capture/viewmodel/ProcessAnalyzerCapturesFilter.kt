/*
 * Flow wrapper whose collect subscribes to the upstream flow through a filtering collector, so
 * only capture-candidate and orientation events reach the caller.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProcessAnalyzerCapturesFilter(private val upstream: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) =
        upstream.collect(ProcessAnalyzerCapturesFilterCollector(collector))
}
