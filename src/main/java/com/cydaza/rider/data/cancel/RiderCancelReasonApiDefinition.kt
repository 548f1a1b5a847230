/*
 * Retrofit endpoints for a journey's cancel reasons: a GET lists them, and a PATCH on the same
 * path submits the rider's choice.
 */
package com.cydaza.rider.data.cancel

import app.cancel.CancelReasonRequest
import app.cancel.CancelReasonsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface RiderCancelReasonApiDefinition {

    @GET("/rider/api/v2/journeys/{journeyId}/cancel_reasons")
    fun getRiderCancelReasons(@Path("journeyId") journeyId: String): r_2<CancelReasonsResponse>

    /**
     * The Completable carries no response body, only completion or an error.
     */
    @PATCH("/rider/api/v2/journeys/{journeyId}/cancel_reasons")
    fun sendRiderCancelReason(
        @Path("journeyId") journeyId: String,
        @Body body: CancelReasonRequest
    ): b_2

}
