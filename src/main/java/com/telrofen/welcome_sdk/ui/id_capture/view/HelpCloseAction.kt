/*
 * Turns a click with no arguments into a HelpCloseClicked event sent through the onEvent callback
 * given at construction; invoke hands the work to a private helper, which makes the call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Click handler that reports [IdCaptureUiEvent.HelpCloseClicked].
 */
internal class HelpCloseAction(private val onEvent: (IdCaptureUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        val i = branchState + 125
        callCount = i % 128
        val parity = i % 2
        sendHelpCloseClicked()
        if (parity == 0) {
            val unit = Unit
            throw NullPointerException()
        } else {
            return Unit
        }
    }
    private fun sendHelpCloseClicked() {
        val i = callCount + 7
        branchState = i % 128
        if ((i % 2 != 0)) {
            // Both branches send the same event before anything else, so each run of the helper
            // delivers exactly one HelpCloseClicked.
            onEvent(IdCaptureUiEvent.HelpCloseClicked)
            throw NullPointerException()
        } else {
            onEvent(IdCaptureUiEvent.HelpCloseClicked)
        }
        branchState = (callCount + 63) % 128
    }
    private companion object { private var callCount: Int = 1
        private var branchState: Int = 0 }
}
