/*
 * Retrofit endpoint that activates a round-trip discount by PUTting an offer acceptance. The
 * Completable reports only success or failure.
 */
package com.cydaza.rider.data.roundtripdiscount

import retrofit2.http.Body
import retrofit2.http.PUT
import app.marker.MethodMarker as RequiresSession
import unnamed.RoundTripDiscountRequest
import io.reactivex.Completable as kk3

interface RoundTripDiscountApiDefinition {

  @RequiresSession
  @PUT("/api/v3/offer-acceptances")
  fun activate(@Body body: RoundTripDiscountRequest): kk3
}
