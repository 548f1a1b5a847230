/*
 * Turns the previous capture UI state into an ErrorGlareId state that wraps it. One shared object
 * serves as the update function, and two counters roll modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object CaptureGlareLambda : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private var baseCounter = 0
    private var stateCounter = 1

    init {
        val step = baseCounter + 63
        stateCounter = step % 128
        if (step % 2 == 0) {
            18 / 0
        }
    }

    override fun invoke(prev: CaptureUiState): CaptureUiState {
        stateCounter = (baseCounter + 47) % 128
        // The new state is built before the second counter update and returned after it.
        val next = CaptureUiState.ErrorGlareId(prev)
        val step = baseCounter + 105
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return next
    }
}
