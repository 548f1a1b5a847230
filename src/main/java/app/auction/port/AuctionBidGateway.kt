/*
 * Adapts AuctionResource to AuctionBidSource, handing each bid straight to placeBid without
 * changing it.
 */
package app.auction.port

import com.cydaza.rider.domain.auction.AuctionBid
import io.reactivex.Completable as b_2

class AuctionBidGateway(private val resource: AuctionResource) : AuctionBidSource {

    override fun createBid(journeyId: String, auctionBid: AuctionBid): b_2 =
        resource.placeBid(journeyId, auctionBid)
}
