/*
 * Because handle is final, every subclass's parseLink receives the Uri only after UriNormalizer
 * has normalized it.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.UriNormalizer
import applink.AppLinkViewState

abstract class DeepLinkParser : DeeplinkHandler {
    abstract fun parseLink(uri: Uri): AppLinkViewState?

    final override fun handle(uri: Uri): AppLinkViewState? {
        val normalizedUri = UriNormalizer.normalize(uri)
        return parseLink(normalizedUri)
    }
}
