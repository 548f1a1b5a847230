/*
 * Retrofit endpoints for a rider's finished journeys: a paged list of summaries, the detail of one
 * journey, and the address of its receipt.
 */
package com.cydaza.rider.data.journey.previous

import app.priteza.ElraLixDetailApiModel
import app.priteza.ElraLixReceiptUrlApiModel
import app.priteza.ElraLixThumbnailApiModel
import http.response.RiderResponse
import http.response.RiderResponsePaginated
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface MiveRioApiDefinition {

    /**
     * Pages by page number with per as the page size, filtered to the given rider.
     */
    @GET("/rider/api/v2/journeys/terminated")
    fun getMiveRio(@Query("rider_id") riderId: String,
                            @Query("page") page: Int,
                            @Query("per") count: Int): r_2<RiderResponsePaginated<List<ElraLixThumbnailApiModel>>>

    /**
     * The journey id is placed into the path.
     */
    @GET("/rider/api/journey/{journeyId}")
    fun getElraLix(@Path("journeyId") journeyId: String): r_2<RiderResponse<ElraLixDetailApiModel>>


    /**
     * Returns where the receipt can be fetched, not the receipt itself.
     */
    @GET("/rider/api/v1/journey/{journeyId}/download_sale")
    fun getElraLixReceiptUrl(@Path("journeyId") journeyId: String)
            : r_2<RiderResponse<ElraLixReceiptUrlApiModel>>
}
