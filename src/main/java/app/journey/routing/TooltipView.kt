/*
 * Contract for a floating banner view: apply a FloatingBannerState, show a styled banner with a
 * title, image and action, hide it, or check visibility.
 */
package app.journey.routing

import androidx.annotation.DrawableRes
import app.banner.domain.Banner
import banner6.BannerStyle

interface TooltipView {
    fun setState(state: FloatingBannerState)

    fun hide()

    fun show(
        style: BannerStyle,
        title: String,
        @DrawableRes rightImage: Int,
        action: () -> Unit,
        type: Banner.BannerType,
    )

    fun isShowing(): Boolean
}
