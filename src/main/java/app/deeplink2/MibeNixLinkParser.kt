/*
 * Handles "/asset_sharing" by delegating to the first matcher that accepts the link, trying travel
 * before asset. With no match, or with another path, it returns null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

class MibeNixLinkParser : DeepLinkParser() {
    val matchers = listOf<DeepLinkMatcher>(
        TravelDeepLinkMatcher(),
        MibeNixLinkMatcher()
    )

    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/asset_sharing" -> {
                val matcher = matchers.firstOrNull { it.matches(uri) }
                matcher?.parse(uri)
            }
            else -> null
        }

    companion object
}
