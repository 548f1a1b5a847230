/*
 * Declares one Retrofit PUT that places a bid on a journey's auction, with the journey id in the
 * path and the bid in the body.
 */
package com.cydaza.rider.data.auction

import app.auction2.AuctionBidApiModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuctionApiDefinition {

    @PUT("/rider/api/v2/journeys/{journeyId}/auction")
    fun bid(
        @Path("journeyId") journeyId: String,
        @Body request: AuctionBidApiModel
    ): Completable

}
