/*
 * Handles http, https and geo Uris by running every handler in list order and keeping the first
 * non-null view state, or null.
 */
package app.deeplink

import android.net.Uri
import app.deeplink2.DeeplinkHandler
import applink.AppLinkViewState

class UniversalLinkResolver(
    private val universalLinkURLParsers: List<DeeplinkHandler>,
) : UriResolver{

    /**
     * Matched exactly and case-sensitively against uri.scheme; a Uri with no scheme is never
     * handled.
     */
    private val schemes = arrayOf("http", "https", "geo")

    override fun canHandle(uri: Uri): Boolean =
        schemes.contains(uri.scheme)

    override fun resolve(uri: Uri): AppLinkViewState? =
        universalLinkURLParsers.mapNotNull {
            it.handle(uri)
        }.firstOrNull()
}
