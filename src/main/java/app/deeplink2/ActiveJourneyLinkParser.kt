/*
 * Turns links whose normalized path begins with "/journey/action/" into an active-journey
 * destination that carries a journey state and an action bound to the ActiveQuaneVanView class;
 * any other path yields null.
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

class ActiveJourneyLinkParser : DeepLinkParser() {
    val journeyClass: KClass<out StatefulView>
        get() = ActiveQuaneVanView::class

    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        val path = uri.path ?: ""

        return when {
            path.startsWith("/journey/action/") -> {
                // For "/journey/action/cancel?journeyId=42", the action is "cancel" and the id is
                // "42". A missing id becomes an empty string rather than making the parse fail.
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
