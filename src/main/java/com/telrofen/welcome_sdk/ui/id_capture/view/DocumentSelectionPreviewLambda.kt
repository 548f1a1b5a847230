package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

/**
 * Event handler used by the document selection preview; it ignores every event.
 */
internal val previewDocumentSelectionOnEvent: (@ParameterName(name = "it") InitIdCaptureUiEvent) -> Unit = run {
    fun(_: InitIdCaptureUiEvent) {
        val step = previewEventStep + 69
        previewEventGuard = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}

private var previewEventStep = 1
private var previewEventGuard = (previewEventStep + 123).mod(128)
