/*
 * Turns banner API models into domain Banner objects, converting the nested more-info block and
 * resolving the style and type strings through the domain enums' findByValue.
 */
package app.banners

import app.banner.domain.Banner
import app.banner.domain.DisplayMode
import app.banner.domain.MoreInfo

internal fun List<BannerApiModel>.toBanners() = map { it.toBanner() }

internal fun BannerApiModel.toBanner() = Banner(
    title,
    description,
    moreInfo?.toMoreInfo(),
    Banner.BannerStyle.findByValue(style),
    Banner.BannerType.findByValue(type),
    icon,
    contentId
)

internal fun MoreInfoApiModel.toMoreInfo(): MoreInfo {
    // The display string is matched against each DisplayMode value, and a null or unmatched one
    // falls back to TEXT, e.g. display = null gives DisplayMode.TEXT.
    val displayMode = DisplayMode.values().find { it.value == display } ?: DisplayMode.TEXT
    return MoreInfo(deeplink, text, displayMode)
}
