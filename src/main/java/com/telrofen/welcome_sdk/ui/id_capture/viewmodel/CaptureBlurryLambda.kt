/*
 * Turns the previous capture UI state into an ErrorBlurryId state that wraps it. A single shared
 * object serves as the state update function, and two counters roll modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object CaptureBlurryLambda : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private var stateCounter = 1
    private var baseCounter = 0

    init {
        val step = stateCounter + 101
        baseCounter = step % 128
        if (step % 2 != 0) {
            63 / 0
        }
    }

    override fun invoke(prev: CaptureUiState): CaptureUiState {
        stateCounter = (baseCounter + 9) % 128
        // Wrapping prev keeps the earlier state reachable from the error state.
        val next = CaptureUiState.ErrorBlurryId(prev)
        baseCounter = (stateCounter + 39) % 128
        return next
    }
}
