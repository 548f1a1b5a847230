package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import app.flow.g
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AnalyzerEventsCollector(
    private val model: IdCaptureViewModel,
    private val filterFlag: Ref.BooleanRef,
    private val boundsFlag: Ref.BooleanRef,
) {
    // The scope is the receiver of the launched coroutine and is not used here.
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = g.k(model.documentAnalyzerEvents())
        DocumentBoundsMap(DocumentBoundsFilter(events, filterFlag, model))
            .collect(BoundsDetectedCollector(model, boundsFlag))
    }
}
