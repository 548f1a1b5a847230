/*
 * Converts ad banners in both directions between the remote AdvertisementBanner model and the
 * domain BannerAd. Top-level fields are copied one by one. Nested interactive actions, their
 * content and external links are rebuilt by a matching pair of helpers. Banner and action types go
 * through when-mappings. A round trip does not always restore the input: null strings come back as
 * "", and any banner type other than WIDE comes back as NORMAL.
 */
package app.ads.mapping

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import com.cydaza.rider.domain.ads.AdvertisementConfiguration.ActionType
import com.cydaza.rider.domain.ads.AdvertisementConfiguration.BannerAd
import com.cydaza.rider.domain.ads.AdvertisementConfiguration.BannerType
import com.cydaza.rider.domain.ads.AdvertisementConfiguration.Campaign

/**
 * Null creative id, campaign id, slug, CTA and image URL become empty strings, so mapping back with
 * toRemoteBanner sends "" rather than null. showAdIndicator is carried as campaign.external.
 */
fun AdvertisementBanner.toBannerAd() = BannerAd(
    campaign = Campaign(
        id = campaignId ?: "",
        external = showAdIndicator,
        slug = campaignSlug ?: ""
    ),
    key = key,
    type = type.toBannerType(),
    cta = cta ?: "",
    id = creativeId ?: "",
    interactiveAction = action?.toInteractiveAction(),
    description = description,
    imageUrl = imageUrl ?: ""
)

/**
 * Null content stays null. Otherwise the content and any external link are copied field by field
 * into new remote objects.
 */
fun BannerAd.InteractiveAction.toRemoteInteractiveAction() =
    AdvertisementBanner.InteractiveAction(
        type = type.toRemoteActionType(),
        content = content?.let {
            AdvertisementBanner.ActionContent(
                imageUrl = it.imageUrl,
                header = it.header,
                attributedText = it.attributedText,
                externalLink = it.externalLink?.let { link ->
                    AdvertisementBanner.ExternalLink(link.url, link.title)
                }
            )
        }
    )

/**
 * Every domain value except EXTERNAL_LINK and POPUP, including UNKNOWN, is sent as the remote
 * UNKNOWN.
 */
fun ActionType.toRemoteActionType() = when (this) {
    ActionType.EXTERNAL_LINK -> AdvertisementBanner.ActionType.EXTERNAL_LINK
    ActionType.POPUP -> AdvertisementBanner.ActionType.POPUP
    else -> AdvertisementBanner.ActionType.UNKNOWN
}

/**
 * This reverses toBannerAd: campaign.external fills showAdIndicator again. Strings that were nulls
 * turned into "" on the way in go out as "" and not as null.
 */
fun BannerAd.toRemoteBanner() = AdvertisementBanner(
    creativeId = id,
    key = key,
    type = type.toRemoteBannerType(),
    campaignId = campaign.id,
    campaignSlug = campaign.slug,
    imageUrl = imageUrl,
    description = description,
    cta = cta,
    action = interactiveAction?.toRemoteInteractiveAction(),
    showAdIndicator = campaign.external
)

/**
 * Only WIDE is kept. Every other domain banner type is sent as NORMAL.
 */
fun BannerType.toRemoteBannerType() = when (this) {
    BannerType.WIDE -> AdvertisementBanner.BannerType.WIDE
    else -> AdvertisementBanner.BannerType.NORMAL
}

/**
 * This mirrors toRemoteInteractiveAction field for field, so null content or a null link stays
 * null.
 */
fun AdvertisementBanner.InteractiveAction.toInteractiveAction() =
    BannerAd.InteractiveAction(
        type = type.toActionType(),
        content = content?.let {
            BannerAd.ActionContent(
                imageUrl = it.imageUrl,
                header = it.header,
                attributedText = it.attributedText,
                externalLink = it.externalLink?.let { link ->
                    BannerAd.ExternalLink(link.url, link.title)
                }
            )
        }
    )

/**
 * Any remote type other than WIDE becomes NORMAL.
 */
fun AdvertisementBanner.BannerType.toBannerType() = when (this) {
    AdvertisementBanner.BannerType.WIDE -> BannerType.WIDE
    else -> BannerType.NORMAL
}

/**
 * There is no else branch, so each of the three remote values is matched one to one.
 */
fun AdvertisementBanner.ActionType.toActionType() = when (this) {
    AdvertisementBanner.ActionType.EXTERNAL_LINK -> ActionType.EXTERNAL_LINK
    AdvertisementBanner.ActionType.POPUP -> ActionType.POPUP
    AdvertisementBanner.ActionType.UNKNOWN -> ActionType.UNKNOWN
}
