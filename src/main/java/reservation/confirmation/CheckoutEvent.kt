/*
 * Analytics events for the checkout flow. Each subclass fixes its event name, and properties
 * default to an empty map.
 */
package reservation.confirmation

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class CheckoutEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(
    name,
    properties
) {
    class ReservationInformationView : CheckoutEvent(
        name = "app-journey_checkout_reservation_information_view",
    )
}
