/*
 * Turns the exact path /invite_your_friends into the INVITES destination with no extra state. The
 * class is open, so subclasses may override parseLink.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

open class InviteFriendsDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            uri.path == "/invite_your_friends" -> {
                AppLinkViewState.AppLinkDestinationViewState(AppLinkDestination.INVITES)
            }

            else -> null
        }
    }
}
