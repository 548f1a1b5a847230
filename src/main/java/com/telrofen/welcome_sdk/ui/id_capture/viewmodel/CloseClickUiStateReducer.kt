package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class CloseClickUiStateReducer(private val model: IdCaptureViewModel) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // The bottom button is only shown again in manual capture mode.
        return CaptureUiState.CloseHelpScreen(
            state,
            if (model.isManualCaptureMode) CaptureUiState.BottomButton.MANUAL_CAPTURE else null
        )
    }
}
