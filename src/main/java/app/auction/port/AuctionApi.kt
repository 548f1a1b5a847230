/*
 * Declares the remote call that submits a bid for one journey.
 */
package app.auction.port

import com.cydaza.rider.domain.auction.AuctionBid
import io.reactivex.Completable as b_2

interface AuctionApi {

    fun createBid(journeyId: String, auctionBid: AuctionBid): b_2

}
