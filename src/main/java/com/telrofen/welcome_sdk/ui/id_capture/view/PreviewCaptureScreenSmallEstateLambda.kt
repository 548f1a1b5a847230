/*
 * Provides an event handler that ignores its IdCaptureUiEvent and only updates private counters.
 * counterA stays 1, so every sum checked is even: 84 at setup, then 62, 104 and 92 on each call,
 * and nothing is thrown.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal val previewCaptureScreenSmallEstateLambda: (IdCaptureUiEvent) -> Unit = run {
    var counterA = 1
    var counterB = 0
    fun invoke(event: IdCaptureUiEvent) {
        val i = counterA + 103
        counterB = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = counterA + 91
        counterB = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
    val start = counterA + 83
    counterB = start % 128
    if (start % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return@run { event: IdCaptureUiEvent
        ->
        val i = counterA + 61
        counterB = i % 128
        val parity = i % 2
        invoke(event)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
