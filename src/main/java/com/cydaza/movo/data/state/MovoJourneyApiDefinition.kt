/*
 * Retrofit interface for journey calls. bookAnAsset creates a journey, performAction and
 * fetchJourney then address it by id, and getActiveJourneys lists journeys. The first three decode
 * the same aliased journey response model.
 */
package com.cydaza.movo.data.state

import payment.PaymentAssetRequest as BookAnAssetRequestApiModel
import journeys.ActiveJourneysApiModel as ActiveJourneysResponseApiModel
import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel as MovoJourneyResponseApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MovoJourneyApiDefinition {

    @POST("/rider-cp/api/v2/asset_sharing/journeys")
    fun bookAnAsset(@Body bookAnAssetRequest: BookAnAssetRequestApiModel): Single<MovoJourneyResponseApiModel>

    /**
     * Both journeyId and action fill path segments, so the action name travels in the URL and
     * Retrofit URL-encodes it.
     */
    @PUT("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}/{action}")
    fun performAction(@Path("journeyId") journeyId: String, @Path("action") action: String): Single<MovoJourneyResponseApiModel>

    @GET("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}")
    fun fetchJourney(@Path("journeyId") journeyId: String): Single<MovoJourneyResponseApiModel>

    /**
     * Unlike the other calls, this path lies outside asset_sharing and ends with a slash.
     */
    @GET("/rider-cp/api/v2/journeys/")
    fun getActiveJourneys(): Single<ActiveJourneysResponseApiModel>
}
