package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes

/** The hint shown above the capture frame: what the user should do now. */
data class InfoModel(
    val type: InfoModelType,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
) {
    enum class InfoModelType {
        FILL_THE_FRAME,
        TAKING_PHOTO,
    }
}
