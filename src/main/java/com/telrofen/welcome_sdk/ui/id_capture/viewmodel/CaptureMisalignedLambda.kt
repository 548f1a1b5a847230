/*
 * Turns the previous capture UI state into an ErrorMisalignedId state that wraps it. One shared
 * object is the update function, and its counters roll modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object CaptureMisalignedLambda : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private var baseCounter = 0
    private var stateCounter = 1

    init {
        stateCounter = (baseCounter + 27) % 128
    }

    override fun invoke(prev: CaptureUiState): CaptureUiState {
        // baseCounter is set from stateCounter, which invoke itself never changes after init.
        val step = stateCounter + 111
        baseCounter = step % 128
        if (step % 2 != 0) {
            CaptureUiState.ErrorMisalignedId(prev)
            throw NullPointerException()
        }
        val next = CaptureUiState.ErrorMisalignedId(prev)
        baseCounter = (stateCounter + 91) % 128
        return next
    }
}
