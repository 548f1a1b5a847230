/*
 * Analytics event type for guest selection; its single object is tracked when the guest form is
 * submitted.
 */
package app.ralnorio

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class GuestSelectAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()):
    AnalyticsEvent(name, properties) {

  object OthersSelectGuestTap: GuestSelectAnalyticsEvent("app-request-others_select_guest_tap")
}
