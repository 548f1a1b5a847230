/*
 * Converts API action types and banner type strings into their domain enums, turning anything
 * unrecognised into UNKNOWN instead of failing.
 */
package app.advertisement

import app.advertisement.AdvertisementBannerApiModel.ApiActionType
import com.cydaza.rider.domain.ads.AdvertisementConfiguration

fun ApiActionType?.toActionType(): AdvertisementConfiguration.ActionType = when (this) {
    null -> AdvertisementConfiguration.ActionType.UNKNOWN
    ApiActionType.POPUP -> AdvertisementConfiguration.ActionType.POPUP
    ApiActionType.EXTERNAL_LINK -> AdvertisementConfiguration.ActionType.EXTERNAL_LINK
}

/**
 * Matching is exact and case-sensitive, so "Banner" or "banner " maps to UNKNOWN.
 */
fun String.toBannerType(): AdvertisementConfiguration.BannerType = when (this) {
    "banner" -> AdvertisementConfiguration.BannerType.NORMAL
    "banner_wide" -> AdvertisementConfiguration.BannerType.WIDE
    else -> AdvertisementConfiguration.BannerType.UNKNOWN
}
