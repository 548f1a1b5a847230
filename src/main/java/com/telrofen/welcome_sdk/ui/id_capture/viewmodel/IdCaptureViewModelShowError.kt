/*
 * A state transformer that turns the current capture UI state into an ErrorThereWasAProblem state
 * carrying a presentable error.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

internal class IdCaptureViewModelShowError(
    private val error: Throwable,
    private val model: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Errors that are already presentable pass through unchanged; any other throwable is
        // converted.
        val presentableError = if (error is IdCapturePresentableError) error else IdCapturePresentableError.Companion.from(error)
        // A condensed layout forces the frame multiplier to 0.85; otherwise the current multiplier
        // is kept.
        return CaptureUiState.Companion.ErrorThereWasAProblem(state, presentableError, state.captureFrameSpec.copy(multiplier = if (model.shouldUseCondenseLayout) {
            0.85f
        } else {
            state.captureFrameSpec.multiplier
        }))
    }
}
