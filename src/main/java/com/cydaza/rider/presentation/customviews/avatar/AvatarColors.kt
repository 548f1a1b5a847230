package com.cydaza.rider.presentation.customviews.avatar

import androidx.annotation.ColorRes
import com.cydaza.rider.R

/**
 * Colour resources of the acronym drawn when the user has no picture: background is the text
 * colour, foreground the ring around the acronym circle.
 */
sealed class AvatarColors(
    @ColorRes val background: Int,
    @ColorRes val foreground: Int,
) {
    class Default : AvatarColors(android.R.color.white, R.color.default_background_base)
}
