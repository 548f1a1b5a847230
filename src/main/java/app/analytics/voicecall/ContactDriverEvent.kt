/*
 * Defines the analytics events of the contact-driver screen. Each is an AnalyticsEvent with a
 * fixed name and a journey_id property built by the shared buildParams. The display, confirm and
 * cancel events carry only the journey id, and the error event also adds the message under an
 * error key.
 */
package app.analytics.voicecall

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class ContactDriverEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    companion object {
        private fun buildParams(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
            mapOf(
                AnalyticsPropertyName("journey_id") to AnalyticsValue(journeyId),
            )
    }

    data class View(val journeyId: String) :
        ContactDriverEvent(name = "app-contact_driver_screen_display", properties = buildParams(journeyId))

    data class CallDriver(val journeyId: String) :
        ContactDriverEvent(name = "app-contact_driver_confirm_click", properties = buildParams(journeyId))

    data class Cancel(val journeyId: String) :
        ContactDriverEvent(name = "app-contact_driver_cancel", properties = buildParams(journeyId))

    class ErrorEvent(val errorMessage: String, val journeyId: String) :
        ContactDriverEvent(
            name = "app-contact_driver_error",
            properties = buildParams(journeyId) +
                    mapOf(AnalyticsPropertyName("error") to stringWrapper(errorMessage)),
        )
}
