package com.telrofen.welcome_sdk.ui.camera.id_validation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/**
 * Feedback shown while an ID or passport is captured: its message and the icon drawn above it.
 */
enum class ValidationFeedback(@StringRes val messageResId: Int, @DrawableRes val drawableResId: Int) {
    SUCCESS(R.string.onboard_sdk_id_capture_analyzing, R.drawable.onboard_sdk_ic_capture_success),
    AUTOCAPTURE(R.string.onboard_sdk_id_capture_help_align_title, R.drawable.onboard_sdk_id_capture_hint_id),
    NO_AUTOCAPTURE(R.string.onboard_sdk_id_capture_help_align_title, R.drawable.onboard_sdk_id_capture_hint_id),
    ID_TYPE_NOT_SELECTED(R.string.onboard_sdk_id_capture_error_missing_document, R.drawable.onboard_sdk_id_capture_hint_id),
    ID_CAPTURE_HINT(R.string.onboard_sdk_id_capture_fill_the_frame_id, R.drawable.onboard_sdk_id_capture_hint_id),
    PASSPORT_CAPTURE_HINT(R.string.onboard_sdk_id_capture_fill_the_frame_passport, R.drawable.onboard_sdk_id_capture_hint_passport),
    ID_FACE(R.string.onboard_sdk_id_capture_box_hint_id_not_aligned, R.drawable.onboard_sdk_id_capture_hint_id),
    PASSPORT_FACE(R.string.onboard_sdk_id_capture_box_hint_id_not_aligned, R.drawable.onboard_sdk_id_capture_hint_passport),
    ID_GLARE(R.string.onboard_sdk_id_capture_box_hint_id_glare, R.drawable.onboard_sdk_id_capture_help_glare),
    PASSPORT_GLARE(R.string.onboard_sdk_id_capture_box_hint_id_glare, R.drawable.onboard_sdk_id_capture_help_glare),
    ID_NO_LOCALIZATION(R.string.onboard_sdk_id_capture_fill_the_frame_id, R.drawable.onboard_sdk_id_capture_hint_id),
    PASSPORT_NO_LOCALIZATION(R.string.onboard_sdk_id_capture_fill_the_frame_passport, R.drawable.onboard_sdk_id_capture_hint_passport),
    ICON_HINT(R.string.onboard_sdk_id_capture_help_align_title, R.drawable.onboard_sdk_id_capture_hint_id),
    DETAILED(R.string.onboard_sdk_id_capture_error_readability, R.drawable.onboard_sdk_id_capture_hint_id);

    /** A cancelable feedback may be replaced by the next one; SUCCESS ends the capture, so it is not. */
    val isCancelable: Boolean
        get() = this != SUCCESS

    /** A persistent feedback stays on screen until something replaces it; the others hide after [delayMillis]. */
    val isPersistent: Boolean
        get() = this == SUCCESS

    /** How long a non-persistent feedback stays shown before it is hidden. */
    val delayMillis: Long
        get() = 3000L
}
