package com.cydaza.rider.presentation.customviews.avatar

/**
 * How an AvatarView looks: the colours of its acronym, which layer-list drawable it uses, and
 * whether its image loader stays visible.
 */
data class AvatarViewConfiguration(
    val colors: AvatarColors,
    val type: AvatarType = AvatarType.NORMAL,
    val loaderEnabled: Boolean = true,
)
