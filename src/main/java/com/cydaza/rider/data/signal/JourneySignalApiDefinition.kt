/*
 * Retrofit endpoint, tagged RequiresSession, that POSTs a signal for one journey. The journey_id
 * path segment is filled from journeyId, and the Completable carries no response body.
 */
package com.cydaza.rider.data.signal

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.JourneySignalRequest
import app.marker.MethodMarker as RequiresSession
import io.reactivex.Completable as kk3

interface JourneySignalApiDefinition {

  @RequiresSession
  @POST("/rider/api/v1/journeys/{journey_id}/signals")
  fun sendSignal(@Path("journey_id") journeyId: String, @Body body: JourneySignalRequest): kk3
}
