/*
 * Converts banner domain values into analytics values, maps missing or unrecognised data to
 * "none", and builds the BannerAnalyticInfo that BannerEvent chooses its events from.
 */
package app.analytics.journey

import analytics2.AnalyticsValue
import app.banner.domain.Banner
import app.banner.domain.Banner.BannerStyle
import app.banner.domain.DisplayMode
import app.ui.utils.stringWrapper

// Only loyalty tier styles are reported as they are; anything else is "none"
internal fun loyaltyTierProperty(source: String?): AnalyticsValue<String> =
  when (source) {
    // A null style also falls to the else branch.
    BannerStyle.LOYALTY_NEUTRAL.value,
    BannerStyle.LOYALTY_BRONZE.value,
    BannerStyle.LOYALTY_SILVER.value,
    BannerStyle.LOYALTY_GOLD.value -> source.stringWrapper()

    else -> "none".stringWrapper()
  }

/**
 * A missing moreInfo, or any other display mode, maps to NONE.
 */
fun Banner.toActionType(): BannerEvent.ActionType =
  when (moreInfo?.display) {
    DisplayMode.TEXT -> BannerEvent.ActionType.TEXT
    DisplayMode.CTA -> BannerEvent.ActionType.CTA
    DisplayMode.ICON -> BannerEvent.ActionType.ICON
    else -> BannerEvent.ActionType.NONE
  }

/**
 * The caller supplies the source; the type string set here is what BannerEvent compares against
 * the loyalty type.
 */
fun Banner.toBannerDisplay(source: BannerEvent.BannerSource) =
  BannerAnalyticInfo(
    title = title,
    style = style.value,
    type = type.value,
    source = source,
    actionType = toActionType(),
    contentId = contentId
  )

/**
 * Used for optional loyalty properties and the generic style, so absent values are sent as "none"
 * rather than omitted.
 */
internal fun nullableProperty(source: String?):
  AnalyticsValue<String> {
  return (source ?: "none").stringWrapper()
}
