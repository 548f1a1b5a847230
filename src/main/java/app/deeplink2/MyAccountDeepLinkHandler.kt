/*
 * Opens the account screen only for the exact path "/my_account". Any other path, including a null
 * one, yields null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState

open class MyAccountDeepLinkHandler : DeepLinkParser(), DeeplinkHandler {

	override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
		return when(uri.path) {
			"/my_account" -> AppLinkDestinationViewState(destination = AppLinkDestination.MY_ACCOUNT)
			else -> null
		}
	}
}
