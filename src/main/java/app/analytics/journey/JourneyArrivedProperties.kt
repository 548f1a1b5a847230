/*
 * Builds the journey-arrived analytics event, always sent under the name app-journey_arrived_view.
 * Each subclass assembles its property map in companion helpers and hands it up through the sealed
 * base to AnalyticsEvent. The ads variant starts from the shared journey_id map, adds a type
 * entry, then appends the banner's own properties.
 */
package app.analytics.journey

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import app.ui.utils.stringWrapper

sealed class JourneyArrivedProperties(
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent("app-journey_arrived_view", properties) {

    class JourneyArrivedWithAds(
        journeyId: String,
        adModuleConfiguration: AdvertisementBanner
    ) : JourneyArrivedProperties(
        properties = buildAdProperties(journeyId) + adModuleConfiguration.bannerAnalyticProperties()
    ) {
        companion object {
            private fun buildAdProperties(journeyId: String) =
                buildProperties(journeyId) + mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
                    TrackingProperty.Type to stringWrapper(ToolsState.EtaDisplayMode.WAITING_TIME.value)
                )
        }
    }

    companion object {
        private fun buildProperties(journeyId: String) = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
            TrackingProperty.JourneyId to stringWrapper(journeyId)
        )
    }
}
