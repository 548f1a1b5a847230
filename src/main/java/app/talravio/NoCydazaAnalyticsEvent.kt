/*
 * Defines the two analytics events for the out-of-area prompt: one for viewing the screen and one
 * for tapping to order in another zone.
 */
package app.talravio

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class NoCydazaAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    class OrderNewZoneTapEvent : NoCydazaAnalyticsEvent("app-no_cydaza_order_new_zone_tap")

    class NoCydazaViewEvent : NoCydazaAnalyticsEvent("app-no_cydaza_view")
}
