package com.cydaza.rider.presentation.states.destination_selection

import androidx.annotation.ColorRes
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import com.cydaza.rider.domain.here.model.DisclaimerType

/**
 * What a disclaimer banner (DisclaimerInfoView) shows: its texts, icons, kind and colours, and the
 * payload handed back when it is tapped.
 */
data class DisclaimerUI(
    val title: TextWrapper,
    val subtitle: TextWrapper? = null,
    val _rightIcon: ImageSource? = null,
    val leftIcon: ImageSource? = null,
    val type: DisclaimerType? = null,
    val clickPayload: String? = null,
    @ColorRes val backgroundColorResId: Int,
    @ColorRes val tintColorResId: Int
)
