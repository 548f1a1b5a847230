/*
 * Defines the ad analytics events, each pairing a fixed event name with a property map read from
 * an advertisement banner. Every property value goes through toNormalizedValue, and both event
 * types are internal, so only code in the same module can create them.
 */
package analytics2

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsPropertyKey.CampaignId
import analytics2.AnalyticsPropertyKey.Creative
import analytics2.AnalyticsPropertyKey.IsInteractive
import analytics2.AnalyticsPropertyKey.JourneyId
import analytics2.AnalyticsPropertyKey.ScreenDisplayed
import analytics2.AnalyticsPropertyKey.Slug
import app.analytics.events2.toNormalizedValue
import app.ui.utils.booleanWrapper
import app.util.isNotNull

/**
 * AdTapEvent accepts a null banner, in which case each property is normalized from null.
 * ExternalLinkTapEvent needs a banner and adds JourneyId and IsInteractive, the latter built from
 * banner.action through isNotNull().booleanWrapper(). In both, ScreenDisplayed carries the
 * banner's cta value.
 */
sealed class AdAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
        AnalyticsEvent(name, properties) {
    /**
     * Triggered when the user taps the ad element.
     */
    internal class AdTapEvent(
        action: AdvertisementBanner2?
    ) :
            AdAnalyticsEvent(
                    name = "app-cabifymedia_ad_tap",
                    properties = mapOf(
                            CampaignId to action?.campaignId.toNormalizedValue(),
                            ScreenDisplayed to action?.cta.toNormalizedValue(),
                            Creative to action?.creativeId.toNormalizedValue(),
                            Slug to action?.campaignSlug.toNormalizedValue()
                    )
            )

    /**
     * Triggered when the user taps the ad and opens an external link.
     *
     * @param journeyId - Current journey identifier
     * @param banner - banner clicked
     */
    internal class ExternalLinkTapEvent(
            journeyId: String?,
            banner: AdvertisementBanner2
    ) :
            AdAnalyticsEvent(
                    name = "app-cabifymedia_external_link_tap",
                    properties = mapOf(
                            CampaignId to banner.campaignId.toNormalizedValue(),
                            ScreenDisplayed to banner.cta.toNormalizedValue(),
                            Creative to banner.creativeId.toNormalizedValue(),
                            Slug to banner.campaignSlug.toNormalizedValue(),
                            JourneyId to journeyId.toNormalizedValue(),
                            IsInteractive to banner.action.isNotNull().booleanWrapper()
                    )
            )
}
