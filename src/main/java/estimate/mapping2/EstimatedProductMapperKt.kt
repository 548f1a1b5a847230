/*
 * Maps domain EstimatedProduct values into ProductUI models and works out how many minutes of
 * compliance time remain on the device. Both mappers fill the same fields from the product's
 * price, icon, subtitle, tag and compliance data. The auction mapper differs in how it sets the
 * description and adds an auction configuration. The remaining-time property reads the
 * complianceInfoRemainingTime and receivedAtLocalTime values that the mappers copy across.
 */
package estimate.mapping2

import app.checkout3.ProductUI
import app.collections.immutable.persistentListOf
import app.util.TimeUtils
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.EstimatedProduct
import math.roundDoubleToLong
import java.util.Date

/**
 * Converts the remaining time to minutes, subtracts the wall-clock minutes elapsed since
 * receivedAtLocalTime, rounds, and never returns less than zero. With no remaining time it yields
 * 0. For example, 12 remaining minutes received 4 minutes ago gives 8, while 3 remaining after 5
 * elapsed gives 0.
 */
val ProductUI.remainingLocalComplianceTimeInMinutes: Long
    get() = complianceInfoRemainingTime
        ?.let { TimeUtils.toMinutes(it) }
        ?.minus(
            TimeUtils.millisToMinutes(
                Date().time.minus(receivedAtLocalTime)
            )
        )
        ?.roundDoubleToLong()
        ?.coerceAtLeast(0L)
        ?: 0L


/**
 * Description prefers the surge cost and falls back to the product's own description. The auction
 * config is always null here.
 */
fun EstimatedProduct.toProductUiModel(): ProductUI {
    return ProductUI(
        id = id,
        title = name,
        imageUrl = icon?.default.orEmpty(),
        defaultImage = R.drawable.ic_default_product,
        description = price?.surgeCost ?: description,
        formattedPriceWithDiscount = price?.formattedPriceWithDiscount,
        superScriptMessage = price?.formattedSuperscriptedPart,
        price = price?.formattedBasePrice.orEmpty(),
        subtitle = subtitle.selected.text,
        subtitleColor = subtitle.selected.highlight,
        subtitle2Message = subtitle.unselected.text,
        tags = tag?.let {
            // A tag whose style name fromName cannot resolve is still shown as Featured. With no
            // tag, tags stays null rather than becoming an empty list.
            persistentListOf(
                ProductUI.Tag2(
                    it.text,
                    ProductUI.Tag2.TagStyle.fromName(it.style) ?: ProductUI.Tag2.TagStyle.Featured
                )
            )
        },
        complianceInfoRemainingTime = complianceInfo?.remainingTime,
        receivedAtLocalTime = receivedAtLocalTime,
        hasPopUp = popupDisplay != null,
        auctionConfig = null,
        onboardingKey = onboardingKey,
    )
}

/**
 * Unlike the plain mapper, description is the surge cost alone, so it is null whenever there is no
 * surge cost.
 */
fun EstimatedProduct.toAuctionProductUiModel(currentAuctionAmount: Long?): ProductUI {
    return ProductUI(
        id = id,
        title = name,
        imageUrl = icon?.default.orEmpty(),
        defaultImage = R.drawable.ic_default_product,
        description = price?.surgeCost,
        formattedPriceWithDiscount = price?.formattedPriceWithDiscount,
        superScriptMessage = price?.formattedSuperscriptedPart,
        price = price?.formattedBasePrice.orEmpty(),
        subtitle = subtitle.selected.text,
        subtitleColor = subtitle.selected.highlight,
        subtitle2Message = subtitle.unselected.text,
        tags = tag?.let {
            persistentListOf(
                ProductUI.Tag2(
                    it.text,
                    ProductUI.Tag2.TagStyle.fromName(it.style) ?: ProductUI.Tag2.TagStyle.Featured
                )
            )
        },
        complianceInfoRemainingTime = complianceInfo?.remainingTime,
        receivedAtLocalTime = receivedAtLocalTime,
        hasPopUp = popupDisplay != null,
        onboardingKey = onboardingKey,
        auctionConfig = auctionConfig?.let {
            // With no auction amount passed in, the current price starts at the recommended price;
            // for example, null with a recommended price of 500 gives 500.
            ProductUI.AuctionConfig2(
                recommendedPriceInCents = it.recommendedPriceInCents,
                minPriceInCents = it.minPriceInCents,
                maxPriceInCents = it.maxPriceInCents,
                stepInCents = it.stepInCents,
                currency = it.currency,
                currentPriceInCents = currentAuctionAmount ?: it.recommendedPriceInCents,
            )
        }
    )
}
