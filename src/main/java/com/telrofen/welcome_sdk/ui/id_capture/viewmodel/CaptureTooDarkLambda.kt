/*
 * Turns the previous capture UI state into an ErrorTooDark state that wraps it. One shared object
 * is the update function, and its counters roll modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object CaptureTooDarkLambda : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private var baseCounter = 0
    private var stateCounter = 1

    init {
        stateCounter = (baseCounter + 119) % 128
    }

    override fun invoke(prev: CaptureUiState): CaptureUiState {
        // stateCounter is set only in init, so every call computes the same step.
        val step = stateCounter + 25
        baseCounter = step % 128
        if (step % 2 != 0) {
            CaptureUiState.ErrorTooDark(prev)
            throw NullPointerException()
        }
        return CaptureUiState.ErrorTooDark(prev)
    }
}
