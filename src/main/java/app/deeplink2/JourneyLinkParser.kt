/*
 * Reads a journey id from "/journey/{id}" or "/app/journey/{id}" links and opens the active
 * journey destination with it. Any other shape, including extra trailing segments, yields null.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.JourneyBaseViewState
import applink.AppLinkDestination
import applink.AppLinkViewState

class JourneyLinkParser : DeepLinkParser(), DeeplinkHandler {

    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        val path = uri.path ?: ""

        val journeyId = when {
            path.startsWith("/journey/") -> {
                extractSegment(uri.pathSegments, 2)
            }
            path.startsWith("/app/journey/") -> {
                extractSegment(uri.pathSegments, 3)
            }
            else -> null
        }

        return if (journeyId != null) {
            AppLinkViewState.AppLinkDestinationViewState(
                AppLinkDestination.ACTIVE_JOURNEY,
                JourneyBaseViewState(journeyId)
            )
        } else null
    }

    /**
     * Returns the last segment only when there are exactly maxPathSize segments. For example,
     * "/app/journey/7" has three segments and gives "7", while "/journey/7/x" has three segments
     * where two are expected and gives null.
     */
    fun extractSegment(pathSegments: List<String>, maxPathSize: Int): String? {
        return if (pathSegments.size == maxPathSize) pathSegments[maxPathSize - 1] else null
    }
}
