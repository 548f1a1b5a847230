/*
 * Provides a no-argument callback that only updates two private counters. Setup computes 5, the
 * non-throwing odd case. Each call keeps counterA odd (5 becomes 115, then 97), so the sums in
 * invoke and invokeUnit stay even.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val previewHelpScreenLambda2: () -> Unit = run {
    var counterA = 1
    var counterB = 0
    fun invokeUnit() {
        val i = counterA + 35
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun invoke() {
        val i = counterA + 107
        counterB = i % 128
        val parity = i % 2
        invokeUnit()
        if (parity != 0) {
            throw NullPointerException()
        }
        counterA = (counterB + 75) % 128
    }
    val start = counterB + 5
    counterA = start % 128
    if (start % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return@run { ->
        invoke()
    }
}
