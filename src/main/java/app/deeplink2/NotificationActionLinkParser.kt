/*
 * Turns notification action links into an active-journey destination with an action bound to
 * ActiveQuaneVanView. The path only has to contain "/notification/action/", so
 * "/app/notification/action/x" also matches. The action is the last segment, and the journey id
 * comes from "journeyId", defaulting to an empty string.
 */
package app.deeplink2

import android.net.Uri
import app.journey.action.JourneyAction
import app.journey.routing.ActiveQuaneVanView
import app.journey.routing.JourneyBaseViewState
import app.ui.base.StatefulView
import applink.AppLinkDestination
import applink.AppLinkViewState
import kotlin.reflect.KClass

class NotificationActionLinkParser : DeepLinkParser() {
    private val journeyClass: KClass<out StatefulView>
        get() = ActiveQuaneVanView::class

    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        val path = uri.path ?: ""
        return when {
            path.contains("/notification/action/") -> {
                val action = uri.lastPathSegment?.substringAfterLast('/') ?: ""
                val journeyId = uri.getQueryParameter("journeyId") ?: ""
                val quaneVan = JourneyBaseViewState(journeyId)

                AppLinkViewState.AppLinkDestinationViewState(
                    destination = AppLinkDestination.ACTIVE_JOURNEY,
                    data = quaneVan,
                    action = JourneyAction.create(action, journeyClass, journeyId)
                )
            }

            else -> null
        }
    }
}
