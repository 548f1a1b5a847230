/*
 * Defines the analytics events for a booked vehicle: viewing the booking, cancel, start and toot
 * taps with their outcomes, and popups for an active journey or an expired booking. Each subclass
 * fixes its event name and builds its property map at construction. It does so by adding maps from
 * shared builders and local helpers with +, where a later map's entry replaces an earlier one with
 * the same key. Events with details take either an AnalyticProperties snapshot or an Asset. The
 * popup events carry no properties.
 */
package app.mibenix

import advertisement2.AdvertisementBanner2 as AdvertisementBanner
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import app.ui.utils.booleanWrapper
import app.ui.utils.floatWrapper
import app.ui.utils.intWrapper
import analytics8.EventProperties2 as MibeNixAnalytics
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.domain.deviceposition.model.Point

sealed class BookedAnalyticsEvent(
    eventName: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(eventName, properties) {

    /**
     * Journey properties are merged with the banner's properties. The banner may be null and is
     * not safe-called, so bannerAnalyticProperties must be an extension on the nullable type.
     */
    class BookedViewEvent(
        val journeyId: String?,
        val adBannerData: AdvertisementBanner?
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_view",
        properties = MibeNixAnalytics.buildJourneyProperties(journeyId) + adBannerData.bannerAnalyticProperties()
    )

    /**
     * Besides asset and journey properties, only this event reports battery level, reserved time
     * left and whether start was enabled. No event here sends currentUserLocation or
     * assetLocation.
     */
    class BookedCancelTapEvent(
        properties: AnalyticProperties
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_cancel_tap",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = properties.assetId,
            assetType = properties.assetType,
            provider = properties.provider
        ) + batteryAndTimeProperties(
            battery = properties.batteryLevel,
            reservedTimeLeft = properties.reservedTimeLeft
        ) + startEnabledProperties(
            isEnabled = properties.isStartEnabled
        ) + MibeNixAnalytics.buildJourneyProperties(properties.journeyId)
    ) {

        /**
         * Property keys used only by the cancel tap event. Being objects, each key is one shared
         * instance.
         */
        sealed class StartEnabledKey(name: String) : AnalyticsPropertyName(name) {
            object StartEnabledKeyInstance : StartEnabledKey("start_enabled")
        }

        sealed class AssetAttributeKey(name: String) : AnalyticsPropertyName(name) {
            object AssetBatteryKey : AssetAttributeKey("asset_battery")
            object ReservedTimeLeftKey : AssetAttributeKey("reserved_time_left")
        }

        companion object {
            /**
             * Wraps the flag in the shared boolean value type so it fits the property map.
             */
            private fun startEnabledProperties(isEnabled: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    StartEnabledKey.StartEnabledKeyInstance to booleanWrapper(isEnabled)
                )

            /**
             * Battery goes as a float and reserved time as an int, each under its own key.
             */
            private fun batteryAndTimeProperties(battery: Float, reservedTimeLeft: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    AssetAttributeKey.AssetBatteryKey to floatWrapper(battery),
                    AssetAttributeKey.ReservedTimeLeftKey to intWrapper(reservedTimeLeft),
                )
        }
    }

    /**
     * Confirming cancel sends asset properties only, without the journey id.
     */
    class BookedCancelConfirmTapEvent(
        properties: AnalyticProperties
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_cancel_confirm_tap",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = properties.assetId,
            assetType = properties.assetType,
            provider = properties.provider
        )
    )

    class BookedStartSuccessEvent(
        properties: AnalyticProperties,
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_start_success",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = properties.assetId,
            assetType = properties.assetType,
            provider = properties.provider
        ) + MibeNixAnalytics.buildJourneyProperties(properties.journeyId)
    )

    class BookedStartFailEvent(
        properties: AnalyticProperties,
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_start_fail",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = properties.assetId,
            assetType = properties.assetType,
            provider = properties.provider
        ) + MibeNixAnalytics.buildJourneyProperties(properties.journeyId)
    )

    /**
     * Same properties as the start success and fail events, plus distance. Distance is passed
     * separately because AnalyticProperties has no such field.
     */
    class BookedStartTapEvent(
        properties: AnalyticProperties,
        distance: Double,
    ) : BookedAnalyticsEvent(
        eventName = "app-as_booked_start_tap",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = properties.assetId,
            assetType = properties.assetType,
            provider = properties.provider
        ) + MibeNixAnalytics.buildJourneyProperties(properties.journeyId) +
                MibeNixAnalytics.buildDistanceProperties(distance)
    )

    /**
     * Toot events read the asset id, the raw value of its type and the provider name straight from
     * the Asset rather than from a snapshot. The three toot events differ only in name.
     */
    class BookedTootSuccessEvent(val asset: Asset) : BookedAnalyticsEvent(
        eventName = "app-as_booked_toot_success",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name,
        )
    )

    class BookedTootTapEvent(val asset: Asset) : BookedAnalyticsEvent(
        eventName = "app-as_booked_toot_tap",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name,
        )
    )

    class BookedTootFailEvent(val asset: Asset) : BookedAnalyticsEvent(
        eventName = "app-as_booked_toot_fail",
        properties = MibeNixAnalytics.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name,
        )
    )

    /**
     * Popup and confirm events pass no properties and so rely on the empty map default.
     */
    class ActivePopupEvent : BookedAnalyticsEvent(
        eventName = "app-as_active_journey_popup",
    )

    class ActiveConfirmTapEvent : BookedAnalyticsEvent(
        eventName = "app-as_active_journey_confirm_tap",
    )

    class BookingExpiredPopupEvent : BookedAnalyticsEvent(
        eventName = "app-as_booking_expired_popup",
    )

    class BookingExpiredConfirmTapEvent : BookedAnalyticsEvent(
        eventName = "app-as_booking_expired_confirm_tap",
    )

    /**
     * Snapshot of a booking used to build several events. Every field is non-null except
     * currentUserLocation.
     */
    data class AnalyticProperties(
        val journeyId: String,
        val assetId: String,
        val assetType: String,
        val isStartEnabled: Boolean,
        val reservedTimeLeft: Int,
        val batteryLevel: Float,
        val currentUserLocation: Point?,
        val assetLocation: Point,
        val provider: String,
    )
}
