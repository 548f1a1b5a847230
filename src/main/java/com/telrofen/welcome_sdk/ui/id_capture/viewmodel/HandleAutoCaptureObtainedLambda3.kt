/*
 * A single shared reducer that turns any CaptureUiState into CaptureUiState.TakingPhotoFlash built
 * from that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object HandleAutoCaptureObtainedLambda3 : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        val next = stateIndex + 59
        stateSeed = next % 128
        // stateIndex is 84 after init and is not reassigned here, so next is 143, which is odd,
        // and the call falls through to the return.
        if (next % 2 == 0) {
            CaptureUiState.TakingPhotoFlash(state)
            throw NullPointerException()
        }
        return CaptureUiState.TakingPhotoFlash(state)
    }
    private var stateSeed: Int
    private var stateIndex: Int

    init {
        stateSeed = 1
        stateIndex = (stateSeed + 83) % 128
    }
}
