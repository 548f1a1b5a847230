/*
 * Adapts AuctionApi onto AuctionApiDefinition by converting each domain bid into the Gson payload.
 */
package app.auction2

import app.auction.port.AuctionApi
import com.cydaza.rider.data.auction.AuctionApiDefinition
import com.cydaza.rider.domain.auction.AuctionBid

internal class AuctionBidRepository(
  private val definition: AuctionApiDefinition
) : AuctionApi {

  /**
   * The result is whatever definition.bid returns; the response is passed through without mapping.
   */
  override fun createBid(journeyId: String, auctionBid: AuctionBid) = definition.bid(
    journeyId,
    AuctionBidApiModel(auctionBid.amountInCents, auctionBid.currency)
  )
}
