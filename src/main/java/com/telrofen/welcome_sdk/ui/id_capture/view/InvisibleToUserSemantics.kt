/*
 * Single function object that marks a semantics node as invisible to accessibility services by
 * calling invisibleToUser on the receiver, which lets it serve as the block of a semantics
 * modifier.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserSemantics : (SemanticsPropertyReceiver) -> Unit {
    private var stepCounter = 0
    private var stateCounter = 1

    init {
        // stepCounter starts at 0, so this sets stateCounter to 95 when the object is first
        // initialized.
        stateCounter = (stepCounter + 95) % 128
    }

    /**
     * invisibleToUser is experimental in Compose UI, so the opt-in is needed to call it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        stepCounter = (stateCounter + 33) % 128
        val step = stepCounter + 29
        stateCounter = step % 128
        if (step % 2 == 0) {
            receiver.invisibleToUser()
            throw NullPointerException()
        } else {
            receiver.invisibleToUser()
            val exit = stateCounter + 75
            stepCounter = exit % 128
            if (exit % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            stateCounter = (stepCounter + 87) % 128
        }
    }
}
