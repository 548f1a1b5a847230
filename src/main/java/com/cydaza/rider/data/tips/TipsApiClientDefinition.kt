/*
 * Tip calls keyed by journey id: fetch tip options, POST a new tip, or PUT a tip.
 */
package com.cydaza.rider.data.tips

import app.rating.TipOptionApiModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tips.PostTipApiModel
import tips.PutTipApiModel

interface TipsApiClientDefinition {

    /**
     * Options come back as a list inside RiderResponse within a Single.
     */
    @GET("/rider/api/v1/journeys/{journeyId}/tip/options")
    fun getTipOptions(
        @Path("journeyId") journeyId: String
    ): Single<RiderResponse<List<TipOptionApiModel>>>

    /**
     * Unlike setTip, this path includes v1; both calls return only completion or error.
     */
    @POST("/rider/api/v1/journeys/{journeyId}/tip")
    fun postTip(@Path("journeyId") journeyId: String, @Body postTip: PostTipApiModel): Completable

    @PUT("/rider/api/journeys/{journeyId}/tip")
    fun setTip(@Path("journeyId") journeyId: String, @Body putTip: PutTipApiModel): Completable
}
