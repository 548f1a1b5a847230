package com.cydaza.rider.presentation.customviews.error

import androidx.annotation.DrawableRes

/**
 * What ErrorStateView shows: the error message, the text of the action under it and the image.
 */
data class ErrorStateViewConfiguration(
    val message: String,
    val actionText: String,
    @DrawableRes val imageRes: Int
)
