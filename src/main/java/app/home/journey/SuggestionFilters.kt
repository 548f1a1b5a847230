/*
 * Allows sharing unless isMibeNix is true and the banner type is SPECIAL_LOCATION or HUB.
 */
package app.home.journey

import app.banner.domain.Banner

fun Banner.isSharingAllowed(isMibeNix: Boolean) =
    !isMibeNix || (type != Banner.BannerType.SPECIAL_LOCATION && type != Banner.BannerType.HUB)
