/*
 * Builds a Compose lambda that renders PreviewHelpScreen, passing the captured changed value with
 * bit 0 set through updateChangedFlags; its flags argument is ignored.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * These counters are shared by every lambda the builder returns. counterB starts at 0 and each
 * call leaves it even (0, then 18), so the final check does not throw.
 */
private var counterB = 0
private var counterA = 1

internal fun previewHelpScreenLambda4(changed: Int): (Composer, Int) -> Unit {
    fun invoke(composer: Composer, flags: Int) {
        counterA = (counterB + 73) % 128
        PreviewHelpScreen(composer, updateChangedFlags(changed or 1))
        counterB = (counterA + 85) % 128
    }

    return { composer: Composer, flags: Int ->
        counterA = (counterB + 125) % 128
        invoke(composer, flags)
        val i = counterA + 73
        counterB = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
