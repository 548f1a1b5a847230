/*
 * Defines the analytics events for the driver-cancel screen: a view event and a button-tap event,
 * each with a fixed event name and at most one string property wrapped as an analytics value.
 */
package app.drivercancel

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper as wrapped

sealed class DriverCancelEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name = name, properties = properties) {

    /**
     * A null reason yields an event with no properties rather than a reason entry holding null.
     */
    class DriverCancelViewEvent(cancelReason: String?) :
        DriverCancelEvent(
            name = "app-journey_driver_cancel_view",
            properties = if (cancelReason != null) createProperties(cancelReason) else emptyMap()
        ) {
        companion object {
            private fun createProperties(reason: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(ReasonProperty.ReasonKey to reason.wrapped())
        }
    }

    /**
     * Private property keys keep the "reason" and "action" names usable only inside these events.
     */
    private sealed class ReasonProperty(propertyName: String) : AnalyticsPropertyName(propertyName = propertyName) {
        object ReasonKey : ReasonProperty("reason")
    }

    class ButtonTapEvent(action: String?) :
        DriverCancelEvent(
            name = "app-journey_driver_cancel_button_tap",
            properties = createProperties(action)
        ) {
        companion object {
            /**
             * A null action maps to an empty map through orEmpty, so the tap is still logged, just
             * without an action property.
             */
            private fun createProperties(action: String?): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                action?.let {
                    mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(ActionProperty.ActionKey to it.wrapped())
                }.orEmpty()
        }
    }

    private sealed class ActionProperty(propertyName: String) : AnalyticsPropertyName(propertyName = propertyName) {
        object ActionKey : ActionProperty("action")
    }
}
