/*
 * Picks a delivery route by the Uri's last path segment only, so /a/b/fazil also matches
 * FazilDeliveryRoute. That route builds the destination from the query parameters. A segment that
 * matches no route gives null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

class DeliveryDeeplinkHandler : DeepLinkParser(), DeeplinkHandler {
    private val routes: List<DeeplinkRoute> = listOf(DeliveryRoute, FazilDeliveryRoute)

    override fun parseLink(uri: Uri): AppLinkViewState? {
        // Returns before the query parameters are read; both checks compare the same last segment.
        if (routes.none { it.path == uri.pathSegments.lastOrNull() }) return null
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        val route = routes.firstOrNull { it.path == uri.lastPathSegment }

        return route?.toDestination(queryParams)
    }

    companion object
}
