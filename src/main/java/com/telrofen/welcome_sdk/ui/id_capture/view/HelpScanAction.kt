/*
 * Turns a click into a HelpScanClicked event passed to the onEvent callback given at construction;
 * both branches of invoke route through a private helper, which is the only place that calls
 * onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Click handler that reports [IdCaptureUiEvent.HelpScanClicked].
 */
internal class HelpScanAction(private val onEvent: (IdCaptureUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        val i = callCount + 103
        branchState = i % 128
        return if ((i % 2 != 0)) {
            sendHelpScanClicked()
            throw NullPointerException()
        } else {
            sendHelpScanClicked()
            Unit
        }
    }
    private fun sendHelpScanClicked() {
        val i = callCount + 17
        branchState = i % 128
        if ((i % 2 != 0)) {
            // Both branches send HelpScanClicked first, so the event reaches onEvent once per run
            // of the helper before anything else happens.
            onEvent(IdCaptureUiEvent.HelpScanClicked)
            val unreachable = 62 / 0
        } else {
            onEvent(IdCaptureUiEvent.HelpScanClicked)
        }
        val next = branchState + 95
        callCount = next % 128
        if ((next % 2 != 0)) {
        } else {
            throw NullPointerException()
        }
    }
    private companion object { private var callCount: Int = 1
        private var branchState: Int = 0 }
}
