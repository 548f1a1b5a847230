/*
 * Abstraction through which callers create a bid for a journey.
 */
package app.auction.port

import com.cydaza.rider.domain.auction.AuctionBid
import io.reactivex.Completable as b_2

interface AuctionBidSource {

    fun createBid(journeyId: String, auctionBid: AuctionBid): b_2

}
