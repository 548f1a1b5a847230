/*
 * Operations to add, replace, remove by type or clear queued banners, plus callback registration.
 */
package banner2

import app.banner.domain.Banner.BannerType

interface BannerController {
    fun removeByType(type: BannerType)
    fun showBanner(banner: Banner)
    fun clear2()

    fun replaceBanner(banner: Banner)

    fun setCallback(callback: BannerCallback?)
}
