/*
 * Turns a "/call" link into a dialer state holding the first "tel" query value. A "/call" link
 * with no tel value returns null, as does every other path.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

class CallLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.OpenDialerDestinationViewState? {
        return when (uri.path) {
            "/call" -> {
                val number = uri.getQueryParameters("tel")
                    .takeUnless { it.isNullOrEmpty() }?.get(0)
                    ?: return null
                AppLinkViewState.OpenDialerDestinationViewState(number)
            }
            else -> null
        }
    }
}
