/*
 * Reduces any capture UI state to a HelpScreen state built from the state it receives.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object HelpClickUiStateReducer : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.HelpScreen(state)
    }
}
