/*
 * Defines analytics events for the journey auction: a tap on the auction order, which carries
 * prices and optional ids, and an auction error. Each event passes a fixed event name and a
 * property map to AnalyticsEvent, and the nested AuctionParam objects supply the property keys.
 */
package app.hire

import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import collections.mapOfNotNullValues

sealed class AuctionEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
): AnalyticsEvent(name, properties) {

    class AuctionOrderTapEvent(
        groupId: String? = null,
        journeyId: String? = null,
        auctionPrice: Int,
        recommendedAuctionPrice: Int,
        fixedAuctionPriceVariation: Int,
        priceModifiedByUser: Boolean? = null
    ): AuctionEvent(name = "app-journey_auction_order_tap",
        properties = mapOfNotNullValues(
            AuctionParam.GroupId to groupId?.stringWrapper(),
            AuctionParam.JourneyId to journeyId?.stringWrapper(),
            AuctionParam.AuctionPrice to auctionPrice.intWrapper(),
            AuctionParam.RecommendedAuctionPrice to recommendedAuctionPrice.intWrapper(),
            AuctionParam.FixedAuctionPriceVariation to fixedAuctionPriceVariation.intWrapper()
        ) + (priceModifiedByUser?.let {
            /**
             * The price_modified_by_user entry is added only when priceModifiedByUser is non-null.
             * When it is null, an empty map is added instead, so a null value leaves the key out,
             * while false sends the key with false.
             */
            mapOf(AuctionParam.PriceModifiedByUser to it.booleanWrapper())
        } ?: emptyMap()))

    /**
     * Uses the default empty property map, so no properties are sent.
     */
    class AuctionErrorEvent(): AuctionEvent(name = "app-journey_auction_error")

    sealed class AuctionParam(
        name: String
    ): AnalyticsPropertyName(name) {
        data object GroupId: AuctionParam(name = "group_id")
        data object JourneyId: AuctionParam(name = "journey_id")
        data object AuctionPrice: AuctionParam(name = "auction_price")
        data object RecommendedAuctionPrice: AuctionParam(name = "recommended_auction_price")
        data object FixedAuctionPriceVariation: AuctionParam(name = "fixed_auction_price_variation")
        data object PriceModifiedByUser: AuctionParam(name = "price_modified_by_user")
    }
}
