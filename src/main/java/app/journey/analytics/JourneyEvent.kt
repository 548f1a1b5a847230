/*
 * Defines the running-journey analytics events as a sealed hierarchy of AnalyticsEvent, each
 * pairing a fixed event name with asset properties from EventProperties.buildAssetProperties. The
 * Asset-based subclasses derive the id, the type's raw value and the provider name from an Asset
 * that they also keep as a property. The running-view and finish-tap events take those strings
 * directly instead.
 */
package app.journey.analytics

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import analytics8.EventProperties2 as EventProperties
import com.cydaza.movo.domain.asset.Asset

sealed class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

    /**
     * Adds the ad banner's properties to the asset properties. Because Map plus is used, a banner
     * key equal to an asset key replaces the asset value.
     */
    internal class JourneyRunningViewEvent(assetId: String, assetType: String, provider: String, adBannerData: AdvertisementBanner2?) : JourneyEvent(
            name = "app-as_journey_running_view",
            properties = EventProperties.buildAssetProperties(assetId, assetType, provider = provider) +
                    adBannerData.bannerAnalyticProperties()
    )

    /**
     * Carries only asset properties, with no banner data, unlike the running-view event.
     */
    internal class JourneyFinishTapEvent(assetId: String, assetType: String, provider: String) : JourneyEvent(
            name = "app-as_journey_finish_tap",
            properties = EventProperties.buildAssetProperties(assetId, assetType, provider = provider)
    )

    /**
     * The three dismissible-error events share one property set and differ only by name, marking
     * the view, accept and cancel of the same error.
     */
    internal class DismissibleErrorViewEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_dismissible_error_view",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )

    internal class DismissibleErrorAcceptTapEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_dismissible_error_accept_tap",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )

    internal class DismissibleErrorCancelTapEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_dismissible_error_cancel_tap",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )

    /**
     * The open-trunk tap, success and fail events carry identical asset properties, so only the
     * event name tells the outcomes apart.
     */
    internal class OpenTrunkTapEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_opentrunk_tap",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )

    internal class OpenTrunkSuccessEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_opentrunk_success",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )

    internal class OpenTrunkFailEvent(val asset: Asset) : JourneyEvent(
        name = "app-as_journey_running_opentrunk_fail",
        properties = EventProperties.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
    )
}
