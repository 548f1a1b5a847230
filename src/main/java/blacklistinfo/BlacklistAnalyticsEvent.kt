/*
 * Defines the two analytics events for the blacklist info screen, one for viewing it and one for
 * tapping its contact button. Each event has a fixed name and a single "reason" property built by
 * the shared helper.
 */
package blacklistinfo

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class BlacklistAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(
    name = name,
    properties = properties
) {
    companion object {
        /**
         * Wraps the reason under the key "reason", so both events report the same property shape.
         */
        private fun buildProperties(reason: String): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
            mapOf(AnalyticsPropertyName("reason") to reason.stringWrapper())
    }

    class ContactButtonTapped(private val reason: String) : BlacklistAnalyticsEvent(
        name = "app-user_blacklist_info_contact_button_tap",
        properties = buildProperties(reason)
    )

    class ViewedEvent(private val reason: String) : BlacklistAnalyticsEvent(
        name = "app-user_blacklist_info_view",
        properties = buildProperties(reason)
    )
}
