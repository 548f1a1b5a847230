/*
 * Maps banners to analytics info and wraps floating or anchored content as banners.
 */
package banner2

import app.analytics.journey.BannerAnalyticInfo
import app.analytics.journey.BannerEvent.ActionType
import app.analytics.journey.BannerEvent.BannerSource
import app.journey.routing.FloatingBannerState
import app.sliderbanner.BannerViewContent
import app.strings.StringProvider

/**
 * Resolves the title through the string provider, then builds analytics info whose style is the
 * banner's message, which holds the style value. Anchored banners report a TEXT action only when
 * their content has moreInfo. Floating banners pass their content's action kind. Placeholders
 * yield null.
 */
fun Banner.toUiModel(
    resourcesProvider: StringProvider,
    source: BannerSource,
): BannerAnalyticInfo? {
    val title = title?.let { resourcesProvider.resolveText(it) }
    return when (this) {
        is Banner.Anchored -> BannerAnalyticInfo(
            title = title,
            style = message,
            type = type.value,
            source = source,
            actionType = if (content.moreInfo != null) ActionType.TEXT else null,
            contentId = contentId,
        )

        is Banner.Floating ->
            BannerAnalyticInfo(
                title = title,
                style = message,
                type = type.value,
                source = source,
                actionType = content.actionKind,
                contentId = contentId,
            )

        is Banner.FloatingPlaceholder -> null
    }
}

/**
 * contentId defaults to null, and the result is typed as the sealed Banner.
 */
fun FloatingBannerState.floatingBanner(contentId: String? = null): Banner =
    Banner.Floating(this, contentId)

fun BannerViewContent.anchoredBanner(contentId: String? = null): Banner =
    Banner.Anchored(this, contentId)
