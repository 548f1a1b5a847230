/*
 * Events the cancel flow emits: show a configured confirmation sheet, hand off driver contact,
 * toggle progress, or report a failed cancel.
 */
package sylafen

import app.bottomsheet.BottomSheetDialogConfiguration

sealed class CancelJourneyEvent {
    data class ShowCancelConfirmationFullDialog(val configuration: BottomSheetDialogConfiguration) : CancelJourneyEvent()
    data object OnContactDriverActionPressed : CancelJourneyEvent()
    data class SetCancelInProgress(val loading: Boolean) : CancelJourneyEvent()
    data object ShowCancelError : CancelJourneyEvent()
}
