package com.cydaza.slideup.banner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.banner.domain.Banner
import com.cydaza.rider.R

/**
 * How a BannerView draws a banner: background, text appearances and colours, icon tint and the
 * left icon used when the banner brings none. value is the style string the banner API sends.
 */
enum class BannerStyle(
    val value: String,
    @ColorRes val backgroundColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val subtitleColor: Int,
    @ColorRes val moreInfoColor: Int,
    @ColorRes val iconTint: Int?,
    @DrawableRes val defaultIcon: Int,
    @StyleRes val titleStyle: Int = R.style.Body2,
    @StyleRes val subtitleStyle: Int = R.style.Body2,
    val largeImage: Boolean = false,
) {
    FEATURED(
        "featured", R.color.default_background_base, R.color.default_body_text_featured,
        R.color.default_body_text_primary, R.color.default_action_primary, R.color.default_body_text_featured,
        R.drawable.ic_info_16,
    ),
    WARNING(
        "warning", R.color.default_surface_secondary, R.color.default_body_text_primary,
        R.color.default_body_text_secondary, R.color.default_action_primary, R.color.default_info_active,
        R.drawable.ic_alert_outline_16,
    ),
    NEGATIVE(
        "negative", R.color.zenratro_background_negative_ui_base, R.color.text_negative_primary,
        R.color.default_body_text_primary, R.color.default_action_negative, R.color.default_info_negative,
        R.drawable.ic_error_outline_16,
    ),
    POSITIVE_SMALL_IMAGE(
        "positive", R.color.default_surface_secondary, R.color.default_body_text_positive,
        R.color.default_body_text_primary, R.color.default_action_primary, null,
        R.drawable.ic_checkmark_16,
    );

    companion object {
        /** Null or unknown values give FEATURED. */
        fun fromValue(value: String?): BannerStyle = entries.find { it.value == value } ?: FEATURED

        fun from(style: Banner.BannerStyle): BannerStyle = fromValue(style.value)
    }
}
