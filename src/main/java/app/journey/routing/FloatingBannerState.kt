/*
 * Holds what a floating banner shows and how it reacts to a tap. The actionKind property is
 * derived from the click handler and action text.
 */
package app.journey.routing

import androidx.annotation.DrawableRes
import app.analytics.journey.BannerEvent
import app.banner.domain.Banner
import banner6.BannerStyle

data class FloatingBannerState(
    val style: BannerStyle,
    val title: String,
    val description: String? = null,
    val leftImage: String? = null,
    @DrawableRes val rightImage: Int? = null,
    val onClick: (() -> Unit)? = null,
    val actionText: String? = null,
    val type: Banner.BannerType,
    val actionLoading: Boolean = false,
    val placeholder: Boolean = false
) {
    /**
     * A handler with action text gives CTA, a handler alone gives ICON, and no handler gives null
     * whatever the text. The value is computed once per instance, and copy() computes it again.
     */
    val actionKind = when {
        onClick != null && actionText != null -> BannerEvent.ActionType.CTA
        onClick != null -> BannerEvent.ActionType.ICON
        else -> null
    }
}
