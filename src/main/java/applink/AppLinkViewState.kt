/*
 * Sealed outcomes of an app link: an in-app destination with optional data, action and extras, an
 * external URI, or a phone number; only keepBackStack is mutable.
 */
package applink

import android.os.Bundle
import viewstate.ViewState

sealed class AppLinkViewState : ViewState {

    data class AppLinkDestinationViewState(
        val destination: AppLinkDestination,
        val data: ViewState? = null,
        var keepBackStack: Boolean = false,
        val action: app.applink2.ViewState? = null,
        val loginNeeded: Boolean = true,
        val extras: Bundle? = null,
    ) : AppLinkViewState()

    data class ExternalLinkDestinationViewState(
        val uri: String,
    ) : AppLinkViewState()

    data class OpenDialerDestinationViewState(
        val number: String,
    ) : AppLinkViewState()
}
