/*
 * Defines the booking screen's analytics events as a sealed hierarchy of AnalyticsEvent, each with
 * a fixed event name and a property map. Each subclass builds its map in a named companion object,
 * because the super constructor call can use only constructor parameters and static-like members.
 * The map keys are singleton AnalyticsPropertyName objects declared beside each event.
 */
package app.booking.view

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import utils.toAnalyticsValue

sealed class BookingAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

    /**
     * Tracks which action button of an error alert was tapped. The action id is its only property,
     * under "action_id".
     */
    internal class ErrorAlertTapEvent(actionId: String) : BookingAnalyticsEvent(
            name = "app-as-booking_error_alert_tap",
            properties = ErrorAlertTapProperties.createProperties(actionId)
    ) {
        companion object ErrorAlertTapProperties {

            fun createProperties(actionId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(ActionIdKey to actionId.toAnalyticsValue())
        }

        object ActionIdKey : AnalyticsPropertyName("action_id")
    }

    /**
     * Tracks that an error alert was shown, keyed by the alert's track id.
     */
    internal class ErrorAlertViewEvent(trackId: String) : BookingAnalyticsEvent(
        name = "app-as-booking_error_alert_view",
        properties = ErrorAlertViewProperties.createProperties(trackId)
    ) {
        companion object ErrorAlertViewProperties {

            fun createProperties(trackId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(TrackIdKey to trackId.toAnalyticsValue())
        }

        object TrackIdKey : AnalyticsPropertyName("track_id")
    }

    /**
     * The constructor takes assetId before assetType, but createProperties takes assetType before
     * assetId, so the call passes them crosswise. Keep both orders in step when editing.
     */
    internal class BookingFailEvent(errorCode: String?, assetId: String, assetType: String) : BookingAnalyticsEvent(
            name = "app-as_book_fail",
            properties = BookingFailProperties.createProperties(errorCode, assetType, assetId)
    ) {
        companion object BookingFailProperties {
            fun createProperties(
                errorCode: String?,
                assetType: String,
                assetId: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                FailReasonKey to (errorCode ?: "unknown").toAnalyticsValue(),
                ServiceTypeKey to assetType.toAnalyticsValue(),
                AssetIdKey to assetId.toAnalyticsValue()
            )
        }

        object FailReasonKey : AnalyticsPropertyName("fail_reason")
        object ServiceTypeKey : AnalyticsPropertyName("service_type")
        object AssetIdKey : AnalyticsPropertyName("asset_id")
    }

    /**
     * Records the tapped link's full url as its only property.
     */
    internal class HyperlinkTapEvent(url: String) : BookingAnalyticsEvent(
        name = "app-as_hyperlink_tap",
        properties = HyperlinkProperties.createProperties(url)
    ) {
        companion object HyperlinkProperties {

            fun createProperties(url: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(UrlKey to url.toAnalyticsValue())
        }

        object UrlKey : AnalyticsPropertyName("url")
    }
}
