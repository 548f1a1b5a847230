package auction

import com.cydaza.rider.domain.auction.AuctionConfig

// The bid starts at the minimum price.
internal fun AuctionConfig.toViewState() = AuctionViewState(
    currentPriceInCents = minPriceInCents.toInt(),
    minPriceInCents = minPriceInCents.toInt(),
    currency = currency,
    stepInCents = stepInCents.toInt(),
    maxPriceInCents = maxPriceInCents.toInt(),
    recommendedPriceInCents = recommendedPriceInCents.toInt(),
)
