/*
 * Turns a URL's dsEnabled query parameter into an EnableAction: "true" in any case gives true, any
 * other present value gives false, and a missing parameter or opaque URL yields EnableAction's
 * default.
 */
package galtavia

import android.net.Uri
import app.url.UrlAction
import app.url.UrlResolver

class DsUrlFlagParser : UrlResolver {
    override fun resolve(url: String): UrlAction {
        val uri = Uri.parse(url)

        return if (uri.isHierarchical && uri.queryParameterNames.contains(QUERY_ENABLED)) {
            val enableString = uri.getQueryParameter(QUERY_ENABLED)!!
            val enabled = java.lang.Boolean.parseBoolean(enableString)
            UrlAction.EnableAction(enabled)
        } else {
            UrlAction.EnableAction()
        }
    }

    companion object {
        private const val QUERY_ENABLED = "dsEnabled"
    }
}
