/*
 * Holds display data for one advertisement banner, including an optional action that pairs an
 * ActionType with content that may hold an external link; every top-level field has a default.
 */
package advertisement2

data class AdvertisementBannerUIData(
    val creativeId: String? = null,
    val key: String = "",
    val type: BannerType = BannerType.NORMAL,
    val campaignId: String? = null,
    val campaignSlug: String? = null,
    val imageUrl: String? = null,
    val description: String? = "",
    val cta: String? = null,
    val action: InteractiveAction? = null,
    val showAdIndicator: Boolean = false
) {
    enum class ActionType {
        POPUP, EXTERNAL_LINK, UNKNOWN
    }

    /**
     * content is nullable, so an action of any type may arrive with nothing to show.
     */
    data class InteractiveAction(
        val type: ActionType,
        val content: ActionContent?
    )

    data class ActionContent(
        val imageUrl: String?,
        val header: String,
        val attributedText: String?,
        val externalLink: ExternalLink?
    )

    data class ExternalLink(
        val url: String,
        val title: String,
    )

    enum class BannerType { NORMAL, WIDE }
}

/** The banner data under the name the ad controllers and analytics events use. */
typealias AdvertisementBanner2 = AdvertisementBannerUIData

/**
 * A third name for the same class; values pass freely between all three names.
 */
typealias TAdvertisementBanner = AdvertisementBannerUIData
