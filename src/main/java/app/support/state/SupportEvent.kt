/*
 * Support actions: open a page by URL, continue, or show creation error.
 */
package app.support.state

import app.mvi.UiAction

sealed class SupportEvent : UiAction {
    data class OpenSupportPage(val url: String) : SupportEvent()
    data object Continue : SupportEvent()
    data object ShowCreationError : SupportEvent()
}
