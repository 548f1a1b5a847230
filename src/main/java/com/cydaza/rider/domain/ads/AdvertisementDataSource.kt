/*
 * Adapts the configuration manager to the tracking-side data source interface. Each getter starts
 * a fresh loadConfiguration call and maps one part of the result.
 */
package com.cydaza.rider.domain.ads

import rider.ads.tracking.AdvertisementDataSource as AdvertisementRepository
import rider.ads.tracking.AnalyticsEventKey
import io.reactivex.Observable as r_2

class AdvertisementDataSource(private val resource: AdvertisementConfigurationManager) : AdvertisementRepository {

    override fun getAdvertisement(id: AnalyticsEventKey): r_2<BannerAdWrapper> =
        resource.loadConfiguration().map { configuration ->
            configuration.banners?.find {
                it.key == id.key
            }.let {
                BannerAdWrapper(it)
            }
        }

    override fun getAdvertisementSettings(): r_2<MiniGameAdWrapper> =
        resource.loadConfiguration().map {
            MiniGameAdWrapper(it.miniGame)
        }

    override fun getAdvertisementTags(): r_2<Map<String, List<String>>> =
        resource.loadConfiguration().map {
            // Null segmentation values become an empty map rather than null.
            it.segmentationValues ?: emptyMap()
        }

    override fun getAdvertisementState(): r_2<SplashAdWrapper> =
        resource.loadConfiguration().map {
            SplashAdWrapper(it.splash)
        }
}
