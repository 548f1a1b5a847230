package com.cydaza.rider.presentation.customviews.action_list

import androidx.annotation.DrawableRes
import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * One button of a [HorizontalActionListView]: its title, an optional icon, whether it opens the
 * chat (shown with a badge) and what a tap does.
 */
data class Action(
    val title: TextWrapper,
    @DrawableRes val icon: Int? = null,
    val chat: Boolean = false,
    val onClick: () -> Unit
)
