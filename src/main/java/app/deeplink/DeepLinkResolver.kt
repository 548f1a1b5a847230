/*
 * Accepts only Uris whose scheme is exactly "cydaza"; resolve runs every parser in list order and
 * returns the first non-null view state, or null.
 */
package app.deeplink

import android.net.Uri
import app.deeplink2.DeepLinkParser
import applink.AppLinkViewState

class DeepLinkResolver(
    private val deepLinkURLParsers: List<DeepLinkParser>
) : UriResolver {
    override fun canHandle(uri: Uri): Boolean =
        uri.scheme == "cydaza"

    override fun resolve(uri: Uri): AppLinkViewState? =
        deepLinkURLParsers.mapNotNull {
            it.handle(uri)
        }.firstOrNull()
}
