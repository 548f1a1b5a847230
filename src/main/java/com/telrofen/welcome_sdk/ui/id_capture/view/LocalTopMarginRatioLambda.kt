/*
 * Supplies 3.6 as a default ratio through a no-argument lambda with two private counters. counterB
 * starts at 0 and each call leaves it even (0, then 92), so neither throw is reached.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val localTopMarginRatioDefault: () -> Float = run {
    var counterA = 1
    var counterB = 0
    fun invoke(): Float {
        val value = 3.6F
        val i = counterB + 27
        counterA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        counterA = (counterB + 105) % 128
        return value
    }
    counterA = (counterB + 75) % 128
    return@run { ->
        counterA = (counterB + 73) % 128
        val value = invoke()
        val i = counterA + 115
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        value
    }
}
