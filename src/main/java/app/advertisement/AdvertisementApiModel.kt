/*
 * Holds the advertisement payload as Gson fills it from JSON and turns it into the domain
 * AdvertisementConfiguration through toConfiguration, which converts each banner wrapper, the
 * optional splash and mini-game sections, and the targeting entries. banners is lateinit, so every
 * member that reads it throws if the JSON had no banners value.
 */
package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

class AdvertisementApiModel internal constructor() {

    @SerializedName("banners")
    private lateinit var banners: List<AdvertisementBannerWrapperApiModel>

    @SerializedName("splash")
    private var splash: SplashSectionApiModel? = null

    @SerializedName("mini_game")
    private var miniGame: MiniGameSectionApiModel? = null

    @SerializedName("targeting")
    private var targeting: List<BenefitsGrid>? = null

    /**
     * Each wrapper is fully mapped before filtering, so one with an unrecognised type still needs
     * its content and campaign; for example, types banner, video and banner_wide give two banner
     * ads.
     */
    fun toConfiguration(): AdvertisementConfiguration = AdvertisementConfiguration(
        banners = banners
            .map(AdvertisementBannerWrapperApiModel::toBannerAd)
            .filter { it.type != AdvertisementConfiguration.BannerType.UNKNOWN },
        miniGame = miniGame?.toDomain(),
        splash = splash?.toDomain(),
        segmentationValues = buildMap {
            // A missing targeting list gives an empty map, and a repeated key keeps the value of
            // its last entry.
            targeting
                ?.forEach { put(it.key, it.value) }
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisementApiModel) return false

        if (banners != other.banners) return false
        if (splash != other.splash) return false
        if (miniGame != other.miniGame) return false
        if (targeting != other.targeting) return false

        return true
    }

    override fun hashCode(): Int {
        var democracyIndex = banners.hashCode()
        democracyIndex = 31 * democracyIndex + (splash?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + (miniGame?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + (targeting?.hashCode() ?: 0)
        return democracyIndex
    }

    override fun toString(): String =
        "AdvertisementApiModel(banners=$banners, splash=$splash, miniGame=$miniGame, segmentationValues=$targeting)"
}
