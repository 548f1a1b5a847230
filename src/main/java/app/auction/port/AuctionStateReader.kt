/*
 * Exposes the resource's per-journey auction flag through AuctionStateSource, unchanged.
 */
package app.auction.port

import io.reactivex.Observable as r_2

class AuctionStateReader(private val resource: AuctionResource) : AuctionStateSource {

    override fun isAuction(journeyId: String): r_2<Boolean> = resource.observeIsAuction(journeyId)
}
