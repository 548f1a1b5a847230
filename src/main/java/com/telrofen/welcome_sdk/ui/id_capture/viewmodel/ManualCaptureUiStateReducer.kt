/*
 * Reduces a capture UI state to TakePhotoManually, carrying over its own captureFrameSpec and
 * passing false as the third argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ManualCaptureUiStateReducer : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.TakePhotoManually(state, state.captureFrameSpec, false)
    }
}
