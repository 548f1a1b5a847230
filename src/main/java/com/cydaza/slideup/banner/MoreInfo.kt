/*
 * Two forms of a banner's more-info affordance, each carrying a tap action: link text, or an icon
 * whose null resource is replaced by a chevron.
 */
package com.cydaza.slideup.banner

import androidx.annotation.DrawableRes
import app.imageloader.TextWrapper

sealed interface MoreInfo {
    val action: () -> Unit

    data class TextDisplay(val text: TextWrapper, override val action: () -> Unit) : MoreInfo
    data class IconDisplay(@DrawableRes val iconRes: Int? = null, override val action: () -> Unit) : MoreInfo
}
