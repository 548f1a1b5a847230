/*
 * Converts estimate domain data into checkout view models and updates checkout state. Each
 * EstimatedProduct becomes a CheckoutProduct, either without auction settings or with them plus a
 * current bid; both paths map icons, prices, subtitles and disclaimer banners the same way. A
 * CreditStatus becomes a credit view state that withCreditStatus stores on CheckoutState, and
 * withPrimaryButton swaps the product list for an error screen. The compliance helper reads the
 * receivedAtLocalTime that the product mappers copy onto each CheckoutProduct.
 */
package estimate.mapping

import app.imageloader.ImageSource
import app.util.toMinutes
import app.util.toSeconds
import banner4.BannerData
import checkout2.AvailabilityState
import checkout2.CheckoutState
import checkout2.ProductListState
import checkout3.CheckoutCreditViewState
import checkout3.CheckoutProduct
import checkout3.CheckoutProductAuction
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.cydaza.rider.domain.payment.credit.CreditStatus
import math.roundDoubleToLong
import java.util.Date

/**
 * Maps without auction settings: auctionConfig is always null here, even if the estimate carries
 * one. Missing icon URLs and a missing base price become empty strings, while other absent price
 * fields stay null.
 */
fun EstimatedProduct.toProduct(): CheckoutProduct = CheckoutProduct(
            id = id,
            name = name,
            imageUrl = icon?.default.orEmpty(),
            detailImageUrl = icon?.details.orEmpty(),
            defaultImage = R.drawable.ic_default_product,
            description = description,
            formattedPriceWithDiscount = price?.formattedPriceWithDiscount,
            formattedSuperscriptedPart = price?.formattedSuperscriptedPart,
            formattedBasePrice = price?.formattedBasePrice.orEmpty(),
            subtitleSelected = subtitle.selected.text,
            subtitleSelectedHighlight = subtitle.selected.highlight,
            subtitleUnselected = subtitle.unselected.text,
            tag = tag?.text,
            additionalDescription = price?.surgeCost,
            complianceInfoRemainingTime = complianceInfo?.remainingTime,
            receivedAtLocalTime = receivedAtLocalTime,
            hasPopupInformation = popupDisplay != null,
            auctionConfig = null,
            onboardingKey = onboardingKey,
            bannerData = disclaimerInfo?.let {
                        // A disclaimer becomes a banner whose style is resolved from its type name
                        // by fromNameOrDefault, with Warning passed as the fallback.
                        BannerData(
                                style = BannerData.Style.fromNameOrDefault(it.type, BannerData.Style.Warning),
                                title = it.title,
                                description = it.description,
                                leftIconUrl = it.iconUrl
                                )
            }
    )

/**
 * Passes enabled and amountFormatted positionally, so their order must match the
 * CheckoutCreditViewState constructor.
 */
internal fun CreditStatus.toCreditInfo(): CheckoutCreditViewState =
        CheckoutCreditViewState(enabled, amountFormatted)

// Remaining compliance time minus the time elapsed since the product was received, never below zero.
internal fun CheckoutProduct.remainingLocalComplianceTimeInMinutes(): Long {
    // Elapsed time is the current epoch milliseconds from Date minus receivedAtLocalTime,
    // converted with toSeconds, then subtracted from the remaining time before toMinutes and
    // rounding; without compliance info the result is 0.
    return complianceInfoRemainingTime?.let {
        roundDoubleToLong(toMinutes(it.toLong() - toSeconds(Date().time - receivedAtLocalTime))).coerceAtLeast(0)
    } ?: 0
}

/**
 * Replaces the content with an error state built from icon, title and subtitle and stores
 * errorAction as the primary action; primaryButtonIsEnabled and primaryActionLoading are set to
 * false, while primaryButtonEnabled feeds primaryActionsEnabled.
 */
internal fun CheckoutState.withPrimaryButton(
    icon: ImageSource? = null,
    title: String?,
    subtitle: String,
    primaryButtonText: String,
    primaryButtonEnabled: Boolean,
    showCheckoutBar: Boolean,
    errorAction: AvailabilityState.Unavailable,
) =
        copy(
                content = ProductListState.ErrorState(icon, title, subtitle),
                primaryButtonText = primaryButtonText,
                primaryButtonIsEnabled = false,
                primaryActionLoading = false,
                primaryActionsEnabled = primaryButtonEnabled,
                primaryAction = errorAction,
                showCheckoutBar = showCheckoutBar
            )

/**
 * A null status clears any existing credit state instead of keeping it.
 */
internal fun CheckoutState.withCreditStatus(creditStatus: CreditStatus?) =
        copy(creditState = creditStatus?.toCreditInfo())

/**
 * Same mapping as toProduct, plus auction settings when the estimate has them.
 */
internal fun EstimatedProduct.toProductWithAuction(currentAuctionAmount: Long?): CheckoutProduct = CheckoutProduct(
            id = id,
            name = name,
            imageUrl = icon?.default.orEmpty(),
            detailImageUrl = icon?.details.orEmpty(),
            defaultImage = R.drawable.ic_default_product,
            description = description,
            formattedPriceWithDiscount = price?.formattedPriceWithDiscount,
            formattedSuperscriptedPart = price?.formattedSuperscriptedPart,
            formattedBasePrice = price?.formattedBasePrice.orEmpty(),
            subtitleSelected = subtitle.selected.text,
            subtitleSelectedHighlight = subtitle.selected.highlight,
            subtitleUnselected = subtitle.unselected.text,
            tag = tag?.text,
            additionalDescription = price?.surgeCost,
            complianceInfoRemainingTime = complianceInfo?.remainingTime,
            receivedAtLocalTime = receivedAtLocalTime,
            hasPopupInformation = popupDisplay != null,
            auctionConfig = auctionConfig?.let {
                // The amount shown is the caller's current bid, or the recommended price when none
                // is given: with a null bid and a recommended price of 1500 cents,
                // currentAmountInCents is 1500.
                CheckoutProductAuction(
                            recommendedPriceInCents = it.recommendedPriceInCents,
                            minPriceInCents = it.minPriceInCents,
                            maxPriceInCents = it.maxPriceInCents,
                            stepInCents = it.stepInCents,
                            currency = it.currency,
                            currentAmountInCents = currentAuctionAmount ?: it.recommendedPriceInCents
                        )
            },
            onboardingKey = onboardingKey,
            bannerData = disclaimerInfo?.let {
                        BannerData(
                                style = BannerData.Style.fromNameOrDefault(it.type, BannerData.Style.Warning),
                                title = it.title,
                                description = it.description,
                                leftIconUrl = it.iconUrl
                        )
            }
    )
