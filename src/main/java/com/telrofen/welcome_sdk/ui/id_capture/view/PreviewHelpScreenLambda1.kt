/*
 * Provides a no-argument callback whose only effect is updating two private counters. Setup sets
 * counterA to 99 and nothing changes it afterwards, so every call computes 202, 196 and 136, all
 * even, and returns normally.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val previewHelpScreenLambda1: () -> Unit = run {
    var counterA = 1
    var counterB = 0
    fun invokeUnit() {
        val i = counterA + 97
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun invoke() {
        val i = counterA + 103
        counterB = i % 128
        val parity = i % 2
        invokeUnit()
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = counterA + 37
        counterB = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
    counterA = (counterB + 99) % 128
    return@run { ->
        invoke()
    }
}
