/*
 * Turns the previous capture UI state into an ErrorFillTheFrame state. It wraps that state
 * together with the shared flag's current value, while counters in the companion roll modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class CaptureFillFrameLambda(private val flag: Ref.BooleanRef) : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    override fun invoke(prev: CaptureUiState): CaptureUiState {
        val step = baseCounter + 87
        stateCounter = step % 128
        if (step % 2 == 0) {
            // flag.element is read at call time, so updates made to the shared Ref after
            // construction are seen.
            CaptureUiState.ErrorFillTheFrame(prev, flag.element)
            throw NullPointerException()
        }
        val next = CaptureUiState.ErrorFillTheFrame(prev, flag.element)
        stateCounter = (baseCounter + 77) % 128
        return next
    }

    /**
     * Shared by every instance, so all calls advance the same counters.
     */
    private companion object {
        var baseCounter = 0
        var stateCounter = 1
    }
}
