/*
 * Turns a click into a HelpManualScanClicked event sent through the onEvent callback given at
 * construction; invoke only calls the private helper that sends it and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Click handler that reports [IdCaptureUiEvent.HelpManualScanClicked].
 */
internal class HelpManualScanAction(private val onEvent: (IdCaptureUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        branchState = (callCount + 9) % 128
        sendHelpManualScanClicked()
        val unit = Unit
        branchState = (callCount + 25) % 128
        return unit
    }
    private fun sendHelpManualScanClicked() {
        val i = callCount + 41
        branchState = i % 128
        if ((i % 2 != 0)) {
            // Each branch sends the event once, before anything after it runs.
            onEvent(IdCaptureUiEvent.HelpManualScanClicked)
            throw NullPointerException()
        } else {
            onEvent(IdCaptureUiEvent.HelpManualScanClicked)
        }
    }
    private companion object { private var callCount: Int = 1
        private var branchState: Int = 0 }
}
