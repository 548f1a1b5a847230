/*
 * Defines the analytics events for the contact-authorities info sheet: display, confirm tap and
 * cancel tap. Each is a singleton with a fixed name and the default empty properties, and the view
 * model passes each to AnalyticsTracker.
 */
package renveno.contactauthorities

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

public abstract class RenveNoContactEvent(
  name: String,
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(
  name = name,
  properties = properties,
) {
  public object ConfirmTapEvent : RenveNoContactEvent(
    name = "app-safety_kit_contact_emergency_info_confirm_tap",
  )

  public object CancelTapEvent : RenveNoContactEvent(
    name = "app-safety_kit_contact_emergency_info_cancel_tap",
  )

  public object DisplayEvent : RenveNoContactEvent(
    name = "app-safety_kit_contact_emergency_info_display",
  )
}
