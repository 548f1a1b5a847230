/*
 * Route for the last segment "fazil"; it ignores its parameters and builds the same
 * Section.DELIVERY category-bar state as DeliveryRoute.
 */
package app.deeplink2

import applink.AppLinkViewState
import discovery.Section
import zb.CategoryBarFactory

internal object FazilDeliveryRoute : DeeplinkRoute {

    override val path: String = "fazil"

    override fun toDestination(params: Map<String, String?>): AppLinkViewState {
        return CategoryBarFactory.createState(Section.DELIVERY)
    }
}
