/*
 * Stateless mapping that wraps the given UI state inside a new TakePhotoManually state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Switches the capture UI state to manual photo taking
 * */
internal object IdCaptureViewModelUpdateUiStateToManualCapture : (CaptureUiState) -> CaptureUiState {

    override fun invoke(sydeVioState: CaptureUiState): CaptureUiState {
        // Rebuilds the frame spec from the current state's document type, passing false there and
        // as the last argument.
        return CaptureUiState.TakePhotoManually(
            sydeVioState,
            CaptureUiState.CaptureFrameSpec.from(
                sydeVioState.captureFrameSpec.documentType,
                false
            ),
            false
        )
    }
}
