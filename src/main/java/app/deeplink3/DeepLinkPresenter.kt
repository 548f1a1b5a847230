/*
 * Decides whether a URL is a deep link this app handles: it parses the URL to a Uri, asks the
 * resolver, and routes a match internally.
 */
package app.deeplink3

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.applink2.AppLinkRouter
import app.deeplink.DeepLinkResolver
import app.presentation.base.BasePresenter

@StabilityInferred(parameters = 0)
class DeepLinkPresenter(
    private val appRouter: AppLinkRouter,
    private val deepLinkParser: DeepLinkResolver,
) : BasePresenter<DeepLinkView>() {

    /**
     * Returns true only when the resolver accepted the Uri and it was routed; otherwise nothing is
     * routed.
     */
    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (deepLinkParser.canHandle(uri)) {
            appRouter.routeInternally(uri)
            return true
        }

        return false
    }
}
