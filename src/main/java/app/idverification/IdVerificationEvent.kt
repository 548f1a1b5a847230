/*
 * Analytics events for the ID verification screen, one object each for view, success and close.
 * Each object fixes only its event name. The default empty map is used for its properties, so none
 * of these events carries properties.
 */
package app.idverification

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class IdVerificationEvent(
  name: String,
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(
    name = name,
    properties = properties
) {
  object ViewEvent : IdVerificationEvent(
      name = "app-id_verification_view"
  )

  object SuccessEvent : IdVerificationEvent(
      name = "app-id_verification_success"
  )

  object CloseEvent : IdVerificationEvent(
      name = "app-id_verification_close"
  )
}
