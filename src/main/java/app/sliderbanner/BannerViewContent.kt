/*
 * Holds the data a slide-up banner view shows, with equality restricted to title, body, more-info,
 * style and type.
 */
package app.sliderbanner

import app.banner.domain.Banner.BannerType
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.MoreInfo

data class BannerViewContent(
    val title: TextWrapper? = null,
    val body: TextWrapper?,
    val moreInfo: MoreInfo? = null,
    val leftIcon: ImageSource? = null,
    val rightIcon: RightActionIcon? = null,
    val style: BannerStyle = BannerStyle.FEATURED,
    val type: BannerType,
    val closeActionConfig: CloseActionConfig? = null,
    val bodyBoldSpan: TextWrapper? = null,
) {
    // Icons, close action and bold span do not take part in equality.
    override fun equals(other: Any?): Boolean {
        // A non-BannerViewContent leaves tmp null; style is non-null, so style == null makes the
        // result false.
        val tmp: BannerViewContent? = if (other is BannerViewContent) other else null
        return title == tmp?.title && body == tmp?.body && moreInfo == tmp?.moreInfo && style == tmp?.style && type == tmp?.type
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal instances share a hash code.
        return listOf(title, body, moreInfo, style, type).hashCode()
    }
}
