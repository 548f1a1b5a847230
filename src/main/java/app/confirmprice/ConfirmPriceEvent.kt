/*
 * Defines the confirm-price screen's analytics events; each passes a fixed event name and a
 * property map built from the expiry reason up to AnalyticsEvent.
 */
package app.confirmprice

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import checkout2.journeyTypeParamsOf
import journey.creation.NordaVanExpiryReason
import journey.creation.NordaVanUI

sealed class ConfirmPriceEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) : AnalyticsEvent(name, properties) {

    data object BackTap : ConfirmPriceEvent("app-confirm_price_back_tap")

    /**
     * Map plus merges the reason entry with the journey-type params; on a shared key the
     * journey-type value wins.
     */
    class OrderTap(reason: NordaVanExpiryReason?, nordaVanUI: NordaVanUI) : ConfirmPriceEvent("app-confirm_price_order_tap", reasonParams(reason) + journeyTypeParamsOf(nordaVanUI = nordaVanUI))

    class View(reason: NordaVanExpiryReason?) : ConfirmPriceEvent("app-confirm_price_view", reasonParams(reason))

    companion object {
        /**
         * A null reason yields an empty map; otherwise one "reason" entry, e.g. LOCATION_CHANGED
         * gives reason "new_pick_up".
         */
        fun reasonParams(reason: NordaVanExpiryReason?): Map<AnalyticsPropertyName, AnalyticsValue<*>> = reason?.let { mapOf(AnalyticsPropertyName("reason") to reason.trackingValue.stringWrapper()) } ?: mapOf()
    }
}
