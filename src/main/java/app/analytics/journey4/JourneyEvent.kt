/*
 * Defines the closed set of journey analytics events. Each subclass fixes one event name and
 * builds its property map in the constructor call, then hands both to AnalyticsEvent. Most
 * subclasses take an Asset, or its id, type and provider as strings, and pass them to
 * EventProperties.buildAssetProperties. StopConfirmationFinishTap and StopConfirmationView add a
 * second map with map plus. Because the class is sealed, a when over JourneyEvent can list every
 * subclass and needs no else branch.
 */
package app.analytics.journey4

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import analytics8.EventProperties2 as EventProperties
import app.ui.utils.stringWrapper
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.domain.deviceposition.model.Point

/**
 * name and properties are plain constructor parameters, not properties, so they reach only the
 * AnalyticsEvent constructor.
 */
sealed class JourneyEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Property key for TransitionAlertView, the only event in this set that does not use the
     * EventProperties builders.
     */
    internal object TransitionIdProperty : AnalyticsPropertyName("transition_id")

    /**
     * The errorId argument is stored under the transition_id key, so the parameter name and the
     * reported key differ. The map has exactly one entry.
     */
    class TransitionAlertView(
        errorId: String
    ) : JourneyEvent(
        name = "app-as_journey_stop_confirmation_transition_alert_view",
        properties = mapOf(
            TransitionIdProperty to errorId.stringWrapper
        )
    )

    /**
     * This is the only event here that also sends the asset position and the out-of-zone flag. A
     * null userLocation becomes a default Point(), so the position keys are always present. With
     * map plus, any position key that matches an asset key replaces the asset value.
     */
    class StopConfirmationFinishTap(
        asset: Asset,
        userLocation: Point?
    ) : JourneyEvent(
        "app-as_journey_stop_confirmation_finish_tap",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            position = asset.loc,
            outOfZone = asset.outsideOfOperationArea,
            provider = asset.provider.name
        ) +
                EventProperties.buildPositionProperties(userLocation ?: Point()),
    )

    /**
     * OpenTrunkTap, OpenTrunkSuccess and OpenTrunkFail build the same properties and differ only
     * in name. They keep asset as a public val, so callers can read it back from the event.
     */
    class OpenTrunkTap(val asset: Asset) : JourneyEvent(
        "app-as_journey_stop_confirmation_opentrunk_tap",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    class OpenTrunkSuccess(val asset: Asset) : JourneyEvent(
        "app-as_journey_stop_confirmation_opentrunk_success",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    class OpenTrunkFail(val asset: Asset) : JourneyEvent(
        "app-as_journey_stop_confirmation_opentrunk_fail",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    /**
     * The helmet events take the Asset only to build properties and do not keep it.
     */
    class HelmetLeaveView(asset: Asset) : JourneyEvent(
        "app-as_journey_finish_leave_helmet_view",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    class HelmetLeaveOkTap(asset: Asset) : JourneyEvent(
        "app-as_journey_finish_leave_helmet_OK",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    /**
     * Takes id, type and provider as strings rather than an Asset. It matches the Asset-based
     * events only if the caller passes the same forms those events read, which are type.rawValue
     * and provider.name.
     */
    class OutOfZoneShow(
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyEvent(
        name = "app-event_warning_outside_zone_show",
        properties = EventProperties.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider
        )
    )

    /**
     * Uses the same string-based asset properties as OutOfZoneShow, with no position or
     * out-of-zone data.
     */
    class PauseTap(
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyEvent(
        name = "app-as_journey_pause_tap",
        properties = EventProperties.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider
        )
    )

    /**
     * bannerAnalyticProperties is read on a nullable receiver, so a missing banner still yields
     * properties. With map plus, keys from the banner side replace any asset key of the same name.
     */
    class StopConfirmationView(
        assetId: String,
        assetType: String,
        provider: String,
        adBannerData: AdvertisementBanner?
    ) : JourneyEvent(
        name = "app-as_journey_stop_confirmation_view",
        properties = EventProperties.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider
        ) + adBannerData.bannerAnalyticProperties()
    )

    /**
     * The event name puts it in the outside-zone warning group with OutOfZoneShow and
     * ContinueTripTap, not in the stop-confirmation group.
     */
    class EndTripTap(
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyEvent(
        name = "app-event_warning_outside_zone_end_trip_tap",
        properties = EventProperties.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider
        )
    )

    class ContinueTripTap(
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyEvent(
        name = "app-event_warning_outside_zone_continue_trip_tap",
        properties = EventProperties.buildAssetProperties(
            assetId = assetId,
            assetType = assetType,
            provider = provider
        )
    )

    /**
     * OutOfZoneView, OutOfZoneOkTap and OutOfZoneContactTap form the not-allowed group. Their
     * names do not share the warning group's outside_zone prefix.
     */
    class OutOfZoneView(asset: Asset) : JourneyEvent(
        "app-as_outofzone_notallowed_view",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    class OutOfZoneOkTap(asset: Asset) : JourneyEvent(
        "app-as_outofzone_notallowed_OK_tap",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

    class OutOfZoneContactTap(asset: Asset) : JourneyEvent(
        "app-as_outofzone_notallowed_contact_tap",
        EventProperties.buildAssetProperties(
            assetId = asset.id,
            assetType = asset.type.rawValue,
            provider = asset.provider.name
        )
    )

}
