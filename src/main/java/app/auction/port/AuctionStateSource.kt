/*
 * Abstraction for observing whether a given journey is an auction.
 */
package app.auction.port

import io.reactivex.Observable as r_2

interface AuctionStateSource {

    fun isAuction(journeyId: String): r_2<Boolean>
}
