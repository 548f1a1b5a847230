/*
 * Defines the analytics events fired when an asset journey is paused, resumed or finished, and
 * when a dismissible error is shown while paused. Each subclass fixes its event name and builds
 * its properties with EventProperties2.buildAssetProperties from an id, a type and a provider.
 * Only the pause view adds further properties, from the advertisement banner.
 */
package app.analytics.journey2

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import analytics8.EventProperties2
import com.cydaza.movo.domain.asset.Asset

sealed class AssetAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

	class JourneyFinishTap(assetId: String, assetType: String, provider: String) :
		AssetAnalyticsEvent(
			name = "app-as_journey_finish_tap",
			properties = EventProperties2.buildAssetProperties(assetId, assetType, provider = provider)
		)

	/**
	 * adBannerData may be null: bannerAnalyticProperties is called on the nullable value, and
	 * whatever it returns is added with plus to the asset properties.
	 */
	class JourneyPauseView(assetId: String, assetType: String, provider: String, adBannerData: AdvertisementBanner2?) : AssetAnalyticsEvent(
		name = "app-as_journey_pause_view",
		properties = EventProperties2.buildAssetProperties(assetId, assetType, provider = provider)
			.plus(adBannerData.bannerAnalyticProperties())
	)

	class JourneyResumeTap(assetId: String, assetType: String, provider: String) : AssetAnalyticsEvent(
		name = "app-as_journey_resume_tap",
		properties = EventProperties2.buildAssetProperties(assetId, assetType, provider = provider)
	)

	/**
	 * Takes a whole Asset and derives the type from its rawValue and the provider from its
	 * provider name, where the events above take plain strings.
	 */
	class JourneyPausedErrorView(private val asset: Asset) : AssetAnalyticsEvent(
		name = "app-as_journey_paused_dismissible_error_view",
		properties = EventProperties2.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
	)

	class JourneyPausedErrorAcceptTap(private val asset: Asset) : AssetAnalyticsEvent(
		name = "app-as_journey_paused_dismissible_error_accept_tap",
		properties = EventProperties2.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
	)

	class JourneyPausedErrorCancelTap(private val asset: Asset) : AssetAnalyticsEvent(
		name = "app-as_journey_paused_dismissible_error_cancel_tap",
		properties = EventProperties2.buildAssetProperties(asset.id, asset.type.rawValue, provider = asset.provider.name)
	)

}
