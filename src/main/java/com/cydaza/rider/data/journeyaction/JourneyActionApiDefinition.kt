/*
 * Declares a Retrofit endpoint that posts one action for one journey. It returns the server's
 * JourneyActionResponse as an RxJava Single.
 */
package com.cydaza.rider.data.journeyaction

import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.JourneyActionResponse
import io.reactivex.Single as u1h

interface JourneyActionApiDefinition {

    @POST("/rider/api/v1/journeys/{journeyId}/actions/{actionId}")
    fun executeAction(@Path("journeyId") journeyId: String,
                      @Path("actionId") actionId: String): u1h<JourneyActionResponse>
}
