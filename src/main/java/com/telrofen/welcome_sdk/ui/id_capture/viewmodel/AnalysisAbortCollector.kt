/*
 * Handles each abort event from document analysis. It stores the event's description in analytics,
 * logs the frame, and sets the view model's UI state to match the abort reason. It then waits
 * before returning. For NoDocumentDetected it also clears the shared abortEnabled flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.AnalysisAbortEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Blur
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Glare
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NoDocumentDetected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NotAligned
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.TooDark
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AnalysisAbortCollector(
    private val viewModel: IdCaptureViewModel,
    private val abortEnabled: Ref.BooleanRef,
) : FlowCollector<AnalysisAbortEvent> {
    override suspend fun emit(value: AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(value.description)

        // The frame is logged before the when block, so every abort subtype is logged, including
        // those that fall to the empty else branch.
        viewModel.frameLogger.addFrameLogAndSendConditionally(
            viewModel.documentType,
            value.captureInfo,
            value,
            false,
        )

        when (value) {
            is Blur -> viewModel.updateUiState(BlurUiState)
            is Glare -> viewModel.updateUiState(GlareUiState)
            is NotAligned -> viewModel.updateUiState(NotAlignedUiState)
            is TooDark -> viewModel.updateUiState(TooDarkUiState)
            is NoDocumentDetected -> {
                // NoDocumentUiState receives the Ref itself, not its current value. Because the
                // flag is cleared on the next line, reading the Ref later yields false unless it
                // is set again.
                viewModel.updateUiState(NoDocumentUiState(abortEnabled))
                abortEnabled.element = false
            }
            else -> {}
        }

        // Because emit suspends here for 1500 ms, the producer waits before this collector can
        // handle the next abort event.
        delay(1500L)
    }
}
