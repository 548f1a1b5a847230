/*
 * Returns the company screen destination when the path is exactly "/my_company", and null for
 * every other or missing path.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState

class MyCompanyDeepLinkHandler : DeepLinkParser() {
	override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
		return when (uri.path) {
			"/my_company" -> AppLinkDestinationViewState(
				destination = AppLinkDestination.MY_COMPANY
			)
			else -> null
		}
	}
}
