/*
 * Provides a no-argument callback with no branches or outside effect. Setup sets counterA to 95,
 * and each call only rewrites counterB, ending at 2.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val previewHelpScreenLambda3: () -> Unit = run {
    var counterB = 0
    var counterA = 1
    fun invokeUnit() {
        counterB = (counterA + 123) % 128
    }

    fun invoke() {
        counterB = (counterA + 31) % 128
        invokeUnit().also {
            counterB = (counterA + 35) % 128
        }
    }
    counterA = (counterB + 95) % 128
    return@run { ->
        invoke()
    }
}
