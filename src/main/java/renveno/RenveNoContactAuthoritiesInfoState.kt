/*
 * Screen state whose only content case, Display, holds the phone number to show.
 */
package renveno

import app.mvi.ViewEvent

data class RenveNoContactAuthoritiesInfoState(
    val contentState: ContentState = ContentState.Display(phoneNumber = ""),
) : ViewEvent {

    sealed class ContentState {
        data class Display(val phoneNumber: String) : ContentState()
    }
}
