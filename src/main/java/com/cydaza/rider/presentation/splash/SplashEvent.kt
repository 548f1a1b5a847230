package com.cydaza.rider.presentation.splash

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.ads.AdvertisementConfiguration

/**
 * Analytics events of the splash screen.
 */
sealed class SplashEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    sealed class SplashParamKey(name: String) : AnalyticsPropertyName(name) {
        object HasAdKey : SplashParamKey(name = "has_ad")

        object CampaignIdKey : SplashParamKey(name = "campaign_id")

        object AdIdKey : SplashParamKey(name = "ad_id")

        object UrlKey : SplashParamKey(name = "url")
    }

    /**
     * Sent once the splash knows whether it shows an ad. The campaign and ad ids are only there
     * when an ad is shown, the url only when the app was opened from a link.
     */
    class SplashAdEvent(ad: AdvertisementConfiguration.SplashAd?, url: String?) : SplashEvent(
        name = "app-splash_view",
        properties = buildMap<AnalyticsPropertyName, AnalyticsValue<*>> {
            put(SplashParamKey.HasAdKey, (ad != null).booleanWrapper())
            ad?.let {
                put(SplashParamKey.CampaignIdKey, it.campaign.id.stringWrapper())
                put(SplashParamKey.AdIdKey, it.id.stringWrapper())
            }
            url?.let { put(SplashParamKey.UrlKey, it.stringWrapper()) }
        }
    )
}
