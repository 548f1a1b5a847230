/*
 * Converts domain banners and disclaimers into view models. A banner whose style is floating
 * becomes a FloatingBannerState, and any other banner becomes a BannerViewContent. toActionButton
 * chooses between the two and wraps the result with the banner's contentId. Link actions are
 * passed through as lambdas.
 */
package com.cydaza.slideup.banner

import app.banner.domain.Banner
import app.banner.domain.MoreInfo as BannerMoreInfo
import app.banner.domain.DisplayMode
import banner2.Banner as UiBanner
import banner2.anchoredBanner
import banner2.floatingBanner
import com.cydaza.rider.domain.here.model.Disclaimer
import app.journey.routing.FloatingBannerState
import banner6.BannerStyle as FloatingBannerStyle
import app.imageloader.asUrl
import app.imageloader.wrapText
import app.sliderbanner.BannerViewContent
import app.sliderbanner.CloseActionConfig

/**
 * ICON mode gives null, so no action text is shown and only an icon represents more info; any
 * other mode returns the text.
 */
fun BannerMoreInfo.textIfNotIcon(): String? = if (display == DisplayMode.ICON) null else text

/**
 * onClick is set only when moreInfo exists, so a banner without more info has no click handler. A
 * null title becomes an empty string.
 */
fun Banner.toSliderContent(linkAction: () -> Unit = {}): FloatingBannerState {
    return FloatingBannerState(
        style = FloatingBannerStyle.fromStyle(style),
        title = title ?: "",
        description = body,
        leftImage = icon,
        onClick = linkAction.takeIf { moreInfo != null },
        actionText = moreInfo?.textIfNotIcon(),
        type = type,
    )
}

fun Disclaimer.disclaimerToBanner(
    closeActionConfig: CloseActionConfig? = null,
    linkAction: (String) -> Unit = {},
): BannerViewContent {
    // When description is null, the title moves into the body and the title slot stays null. For
    // example, title "Note" with no description gives title null and body "Note". The more-info
    // action hands the disclaimer's deeplink to linkAction. The type is looked up from the
    // disclaimer's type value.
    return BannerViewContent(
        title = title.takeIf { description != null }?.wrapText(),
        body = (description ?: title).wrapText(),
        moreInfo = this.disclaimerMoreInfo?.let { moreInfo ->
            MoreInfo.TextDisplay(moreInfo.text.wrapText(), action = { linkAction(moreInfo.deeplink) })
        },
        leftIcon = iconUrl?.asUrl(),
        style = BannerStyle.FEATURED,
        type = Banner.BannerType.findByValue(type.value),
        closeActionConfig = closeActionConfig,
    )
}

fun Banner.toBannerModel(linkAction: () -> Unit): BannerViewContent {
    return BannerViewContent(
        title = title?.wrapText(),
        body = body?.wrapText(),
        moreInfo = moreInfo?.let { moreInfo ->
            when (moreInfo.display) {
                // Only TEXT renders as a tappable text link. Every other display mode becomes an
                // icon with a null iconRes, which BannerView replaces with its default chevron.
                DisplayMode.TEXT -> MoreInfo.TextDisplay(moreInfo.text.wrapText(), action = { linkAction() })
                else -> MoreInfo.IconDisplay(
                    iconRes = null,
                    action = { linkAction() }
                )
            }
        },
        leftIcon = icon?.asUrl(),
        style = BannerStyle.from(style),
        type = type,
    )
}

/**
 * Floating styles produce a floating banner and all others an anchored one; both are keyed by
 * contentId.
 */
fun Banner.toActionButton(linkAction: () -> Unit): UiBanner {
    return when (style.isFloating) {
        true -> this.toSliderContent(linkAction).floatingBanner(contentId)
        false -> this.toBannerModel(linkAction).anchoredBanner(contentId)
    }
}
