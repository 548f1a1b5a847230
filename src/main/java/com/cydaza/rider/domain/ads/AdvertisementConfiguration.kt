/*
 * Holds one advertising setup: optional banner, mini-game and splash ads, plus segmentation values
 * that map strings to string lists. Each ad carries a Campaign, and a banner may add an
 * interactive action whose content can hold an external link.
 */
package com.cydaza.rider.domain.ads

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate
import rider.ads.tracking.AnalyticsEventKey

@DontObfuscate
data class AdvertisementConfiguration(
    val banners: List<BannerAd>? = null,
    val miniGame: MiniGameAd? = null,
    val splash: SplashAd? = null,
    val segmentationValues: Map<String, List<String>>? = null
) : UniqueIdentifiable {

    @DontObfuscate
    data class SplashAd(val campaign: Campaign,
                        val id: String,
                        val imageUrl: String,
                        val footerText: String
    ) {
        /**
         * Fixed from AnalyticsEventKey, so every splash ad shares one key; being declared in the
         * body, it is left out of equals, hashCode and copy.
         */
        val key = AnalyticsEventKey.SPLASH.key
    }

    @DontObfuscate
    data class MiniGameAd(
        val campaign: Campaign,
        val id: String,
        val playerUrl: String?,
        val obstacleUrl: String,
    ) {
        /**
         * Like SplashAd, every mini-game shares one key; playerUrl may be null, obstacleUrl may
         * not.
         */
        val key = AnalyticsEventKey.MINI_GAME.key
    }

    /**
     * Unlike splash and mini-game ads, a banner's key comes from the constructor, so banners can
     * differ in key.
     */
    @DontObfuscate
    data class BannerAd(
        val campaign: Campaign,
        val key: String,
        val type: BannerType,
        val id: String,
        val description: String?,
        val interactiveAction: InteractiveAction?,
        val cta: String?,
        val imageUrl: String?
    ) {

        @DontObfuscate
        data class ExternalLink(
            val url: String,
            val title: String
        )

        @DontObfuscate
        data class InteractiveAction(val type: ActionType, val content: ActionContent?)

        @DontObfuscate
        data class ActionContent(
            val imageUrl: String?,
            val header: String,
            val attributedText: String?,
            val externalLink: ExternalLink?
        )
    }

    @DontObfuscate
    enum class ActionType {
        POPUP,
        EXTERNAL_LINK,
        UNKNOWN
    }

    @DontObfuscate
    data class Campaign(val id: String, val external: Boolean, val slug: String)

    @DontObfuscate
    enum class BannerType(val rawValue: String) {
        NORMAL("banner"), WIDE("banner_wide"), UNKNOWN("unknown")
    }

    /**
     * Returns the interface's own key getter unchanged.
     */
    override val key get() = super.key
}
