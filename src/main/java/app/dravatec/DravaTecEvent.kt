/*
 * Defines the closed set of one-off UI actions the screen can emit: dialogs, a location permission
 * error, a typed message and a focus request.
 */
package app.dravatec

import androidx.compose.ui.focus.FocusRequester
import app.bottomsheet.BottomSheetDialogConfiguration
import app.mvi.UiAction
import ui.whisper.WhisperType

sealed class DravaTecEvent : UiAction {
    data class ShowDuplicatedFavDialog(val dialogConfig: BottomSheetDialogConfiguration) :
        DravaTecEvent()

    data class OpenRequestForOtherEncouragementDialog(val origin: String) : DravaTecEvent()

    data object OpenRiderGuestDialog : DravaTecEvent()
    data object ShowLocationPermissionError : DravaTecEvent()

    data class ShowWhisper(val message: String, val type: WhisperType) : DravaTecEvent()
    /**
     * The index is carried alongside the requester to identify the target field.
     */
    data class RequestFocus(val index: Int, val focusRequester: FocusRequester) : DravaTecEvent()
}
