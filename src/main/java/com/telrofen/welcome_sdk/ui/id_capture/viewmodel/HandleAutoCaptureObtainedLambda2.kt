/*
 * Holds a count and, when called as a state reducer, turns any CaptureUiState into
 * CaptureUiState.TakingPhoto built from that state and the count; the stateIndex writes leave the
 * result unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class HandleAutoCaptureObtainedLambda2(private val count: Int) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        stateIndex = (stateSeed + 55) % 128
        val result = CaptureUiState.TakingPhoto(state, count)
        stateIndex = (stateSeed + 41) % 128
        return result
    }

    companion object {
        private var stateSeed = 0
        private var stateIndex = 1
    }
}
