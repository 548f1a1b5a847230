/*
 * Turns /open_external_url into an external-link state carrying the decoded "url" query value.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

class ExternalUrlDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.ExternalLinkDestinationViewState? {
        return when {
            uri.path == "/open_external_url" -> {
                val url = uri.getQueryParameter("url")
                // A missing url gives null; an empty "url=" is still passed on as an empty string.
                if (url != null) {
                    AppLinkViewState.ExternalLinkDestinationViewState(
                        url
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
