/*
 * Asks for loading to be overridden when one segment of a URL's path is exactly close, so a path
 * of /help/close matches and /closed does not; any other URL gives null.
 */
package deeplink2

import android.net.Uri
import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlParser

class CloseUrlParser : UrlParser {

    override fun parse(url: String): UrlLoadingResult? {
        val uri = Uri.parse(url)
        val pathSegments = uri.pathSegments
        if (pathSegments.contains(CLOSE))
            return UrlLoadingResult.OverrideLoading

        return null
    }

    companion object {
        private const val CLOSE: String = "close"
    }
}
