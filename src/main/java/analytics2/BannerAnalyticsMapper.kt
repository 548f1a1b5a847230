/*
 * Builds the campaign id and slug properties for ad events from either a banner or a splash ad. A
 * null receiver yields an empty map rather than entries holding normalized nulls.
 */
package analytics2

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsPropertyKey.CampaignId
import analytics2.AnalyticsPropertyKey.Slug
import app.analytics.events2.toNormalizedValue
import com.cydaza.rider.domain.ads.AdvertisementConfiguration

/**
 * Keys CampaignId and Slug to the banner's campaignId and campaignSlug, each passed through
 * toNormalizedValue.
 */
fun AdvertisementBanner2?.bannerAnalyticProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
    return this?.let { analyticProperties ->
        mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
            set(CampaignId, analyticProperties.campaignId.toNormalizedValue())
            set(Slug, analyticProperties.campaignSlug.toNormalizedValue())
        }
    } ?: emptyMap()
}

/**
 * Reads the same two keys from the splash ad's nested campaign, through its id and slug.
 */
fun AdvertisementConfiguration.SplashAd?.splashAnalyticProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
    return this?.let { analyticProperties ->
        mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
            set(CampaignId, analyticProperties.campaign.id.toNormalizedValue())
            set(Slug, analyticProperties.campaign.slug.toNormalizedValue())
        }
    } ?: emptyMap()
}
