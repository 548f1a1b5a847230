package app.checkout.mapping

import app.checkout3.ProductUI
import app.util.toMinutes
import app.util.toSeconds
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.EstimatedProduct
import kotlinx.collections.immutable.persistentListOf
import math.roundDoubleToLong
import java.util.Date

/**
 * Maps an estimate to a checkout V4 product with no auction. Missing icons and a missing base
 * price become empty strings; the tag, when present, is the only tag.
 */
fun EstimatedProduct.toProductUI(): ProductUI = ProductUI(
    id = id,
    name = name,
    imageUrl = icon?.default.orEmpty(),
    defaultImage = R.drawable.ic_default_product,
    description = description,
    formattedPriceWithDiscount = price?.formattedPriceWithDiscount,
    formattedSuperscriptedPart = price?.formattedSuperscriptedPart,
    formattedBasePrice = price?.formattedBasePrice.orEmpty(),
    subtitleSelected = subtitle.selected.text,
    subtitleSelectedHighlight = subtitle.selected.highlight,
    subtitleUnselected = subtitle.unselected.text,
    tags = tag?.let { tag ->
        ProductUI.Tag.TagStyle.fromName(tag.style)?.let { style ->
            persistentListOf(ProductUI.Tag(tag.text, style))
        }
    },
    additionalPriceDescription = price?.surgeCost,
    complianceInfoRemainingTime = complianceInfo?.remainingTime,
    receivedAtLocalTime = receivedAtLocalTime,
    hasPopupInformation = popupDisplay != null,
    auctionConfig = null,
    onboardingKey = onboardingKey,
)

/**
 * Same mapping as toProductUI, plus the auction bounds from the product's config. Without a
 * current bid, the bid starts at the recommended price. All amounts are in cents.
 */
fun EstimatedProduct.toAuctionProductUI(currentAuctionAmount: Long?): ProductUI = toProductUI().copy(
    auctionConfig = auctionConfig?.let {
        ProductUI.AuctionConfig(
            recommendedPriceInCents = it.recommendedPriceInCents,
            minPriceInCents = it.minPriceInCents,
            maxPriceInCents = it.maxPriceInCents,
            stepInCents = it.stepInCents,
            currency = it.currency,
            currentAmountInCents = currentAuctionAmount ?: it.recommendedPriceInCents
        )
    }
)

/**
 * Remaining ToS wait in minutes: the remaining compliance time minus the time elapsed since the
 * product was received, never below zero. A product without compliance info waits 0 minutes.
 */
fun ProductUI.remainingTosWait(): Long {
    return complianceInfoRemainingTime?.let {
        roundDoubleToLong(toMinutes(it - toSeconds(Date().time - receivedAtLocalTime))).coerceAtLeast(0)
    } ?: 0
}
