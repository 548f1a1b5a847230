/*
 * Declares a Retrofit service for rider journey endpoints, with each method returning an RxJava
 * Single aliased as ApiCall. It can fetch one journey by id, list active journeys, book an asset
 * with a POST body, or apply a named action to a journey. Only booking wraps its result in
 * ResponseEnvelope, while fetching and actions both return JourneyResponse.
 */
package com.cydaza.movo.data.state

import io.reactivex.Single as ApiCall

import payment.PaymentAssetRequest as BookAnAssetRequest

import app.journey.api.MovoJourneyApiModel as BookAnAssetResponse
import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel as JourneyResponse

import http.response.RiderResponse as ResponseEnvelope

import journeys.ActiveJourneysApiModel as ActiveJourneysResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MibeNixJourneyApiDefinition {

    @GET("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}")
    fun fetchJourney(
        @Path("journeyId") journeyId: String
    ): ApiCall<JourneyResponse>

    @GET("/rider-cp/api/v2/journeys/")
    fun getActiveJourneys(): ApiCall<ActiveJourneysResponse>

    @POST("/rider-cp/api/v3/asset_sharing/journeys")
    fun bookAnAsset(@Body bookAnAssetRequest: BookAnAssetRequest): ApiCall<ResponseEnvelope<BookAnAssetResponse>>

    /**
     * Both path segments are filled from the caller's strings, and the action value is not checked
     * here.
     */
    @PUT("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}/{action}")
    fun performAction(
        @Path("journeyId") journeyId: String,
        @Path("action") action: String
    ): ApiCall<JourneyResponse>
}
