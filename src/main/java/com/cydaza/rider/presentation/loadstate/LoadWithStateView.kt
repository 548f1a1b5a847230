package com.cydaza.rider.presentation.loadstate

import androidx.annotation.StringRes
import com.cydaza.rider.presentation.base.BaseView

/**
 * A screen that shows a long-running step: a title and a subtitle that can change, with a fade,
 * as the step goes on.
 */
interface LoadWithStateView : BaseView {

    fun setTitle(titleText: String)

    fun setTitle(@StringRes titleRes: Int)

    fun setSubtitle(subtitleText: String, animated: Boolean)

    fun setSubtitle(@StringRes subtitleRes: Int, animated: Boolean)
}
