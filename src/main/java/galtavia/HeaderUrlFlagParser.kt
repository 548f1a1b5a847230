/*
 * Reads the headerAppDisabled query parameter into a HideAction: "true" in any case hides, any
 * other present value passes false, and a missing parameter or non-hierarchical URL falls back to
 * HideAction's defaults.
 */
package galtavia

import android.net.Uri
import app.url.UrlAction
import app.url.UrlResolver

class HeaderUrlFlagParser : UrlResolver {
    override fun resolve(url: String): UrlAction {
        val uri = Uri.parse(url)

        return if (uri.isHierarchical && uri.queryParameterNames.contains(QUERY_HIDDEN)) {
            val enableString = uri.getQueryParameter(QUERY_HIDDEN)!!
            val enabled = java.lang.Boolean.parseBoolean(enableString)
            UrlAction.HideAction(hide = enabled)
        } else {
            UrlAction.HideAction()
        }
    }

    companion object {
        private const val QUERY_HIDDEN = "headerAppDisabled"
    }
}
