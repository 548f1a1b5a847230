/*
 * Lists the user actions and screen conditions the ID capture screen reports. Every case is an
 * object, so no event carries data, and a when over the sealed interface can cover all cases.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

sealed interface IdCaptureUiEvent {
    object HelpClicked : IdCaptureUiEvent
    object HelpCloseClicked : IdCaptureUiEvent
    object ManualCaptureClicked : IdCaptureUiEvent
    object HelpManualScanClicked : IdCaptureUiEvent
    object RetakeScanClicked : IdCaptureUiEvent
    object ContinueClicked : IdCaptureUiEvent
    object RetryClicked : IdCaptureUiEvent
    object HelpScanClicked : IdCaptureUiEvent
    object ScanTheFrontClicked : IdCaptureUiEvent
    object ScanTheBackClicked : IdCaptureUiEvent
    /**
     * Unlike the other cases, this one signals a device condition rather than a click.
     */
    object SmallScreenDeviceDetected : IdCaptureUiEvent
}
