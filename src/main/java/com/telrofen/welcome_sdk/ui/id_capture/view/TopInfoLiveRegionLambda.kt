/*
 * Semantics block that marks a node as an assertive live region, so accessibility services
 * announce its changes immediately. Setup computes 6, which is even and passes. counterA then
 * stays 6, so each call computes 47 and 29, both odd, and takes the non-throwing branch.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

internal val TopInfoLiveRegion: (SemanticsPropertyReceiver) -> Unit = run {
    var counterB = 1
    var counterA = 0
    fun invoke(semantics: SemanticsPropertyReceiver) {
        val i = counterA + 23
        counterB = i % 128
        if (i % 2 == 0) {
            semantics.liveRegion = LiveRegionMode.Assertive
            throw NullPointerException()
        }
        semantics.liveRegion = LiveRegionMode.Assertive
        counterB = (counterA + 33) % 128
    }

    val start = counterB + 5
    counterA = start % 128
    if (start % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return@run { semantics: SemanticsPropertyReceiver ->
        val i = counterA + 41
        counterB = i % 128
        val parity = i % 2
        invoke(semantics)
        if (parity == 0) {
            throw NullPointerException()
        }
    }
}
