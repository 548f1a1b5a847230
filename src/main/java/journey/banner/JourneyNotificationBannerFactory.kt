/*
 * Builds the content for a featured notification banner, with its only text a string resource in
 * the body, no title or left icon, and the caller's MoreInfo passed through.
 */
package journey.banner

import app.banner.domain.Banner.BannerType
import app.sliderbanner.BannerViewContent
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.MoreInfo

object JourneyNotificationBannerFactory {

    fun createBanner(moreInfo: MoreInfo): BannerViewContent {
        return BannerViewContent(
            title = null,
            body = TextWrapper(R.string.journey_notification_banner_title),
            moreInfo = moreInfo,
            leftIcon = null,
            style = BannerStyle.FEATURED,
            type = BannerType.NOTIFICATION,
        )
    }
}
