package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The box that tells the user what is wrong with the frame (blur, glare, wrong side...). */
data class SuggestionBoxModel(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconResId: Int,
)
