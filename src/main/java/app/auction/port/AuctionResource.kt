/*
 * Places bids through AuctionApi and keeps a per-journey auction flag in a volatile counter store.
 */
package app.auction.port

import com.cydaza.rider.domain.auction.AuctionBid
import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class AuctionResource(
    private val api: AuctionApi,
    private val eventCounterResource: MigratingKeyValueStore
) {

    fun placeBid(journeyId: String, auctionBid: AuctionBid): b_2 = api.createBid(journeyId, auctionBid)

    fun observeIsAuction(journeyId: String): r_2<Boolean> {
        // fromCallable defers the store read until subscription, so each subscriber reads the flag
        // fresh and receives one value.
        return r_2.fromCallable { readAuctionFlag(journeyId) }
    }

    fun markAuction(journeyId: String): b_2 {
        return b_2.fromCallable { applyAuctionFlag(journeyId) }
    }

    // internal

    private fun readAuctionFlag(journeyId: String): Boolean {
        // The flag lives as a count under "isAuction_" plus the journey id, and only a positive
        // count means auction.
        return eventCounterResource.getCount("isAuction_" + journeyId, StorageType.VOLATILE) > 0
    }

    private fun applyAuctionFlag(journeyId: String) {
        eventCounterResource.putCount("isAuction_" + journeyId, 1, StorageType.VOLATILE)
    }

}
