/*
 * Analytics events for link handling, each with a fixed event name and properties keyed by
 * DeeplinkParamKey.
 */
package app.applink2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class DeeplinkEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    sealed class DeeplinkParamKey(name: String) : AnalyticsPropertyName(name) {
        object UrlKey : DeeplinkParamKey(name = "url")

        object TypeKey : DeeplinkParamKey(name = "type")

        object GroupIdKey : DeeplinkParamKey(name = "group_id")
    }

    /**
     * Records the opened URL and the value of its AdjustLinkType, either deferred or direct.
     */
    class OpenDeeplinkEvent(val url: String, val type: AdjustLinkType) : DeeplinkEvent(
        name = "app-deeplink_open",
        properties = mapOf(
            DeeplinkParamKey.UrlKey to url.stringWrapper(),
            DeeplinkParamKey.TypeKey to type.value.stringWrapper()
        )
    )

    /**
     * The group id is sent under the group_id key.
     */
    class SmartPriceDropTapEvent(groupId: String) :
        DeeplinkEvent(
            name = "app-journey_smart_price_drop_push_notification_tap",
            properties = mapOf(DeeplinkParamKey.GroupIdKey to groupId.stringWrapper())
        )

    /**
     * Carries no properties and relies on the default empty map.
     */
    data object WaitingTimeTapEvent :
        DeeplinkEvent(name = "app-waiting_time_from_push_notification_tap")
}
