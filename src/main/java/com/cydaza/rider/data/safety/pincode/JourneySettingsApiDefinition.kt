/*
 * Retrofit endpoints, each tagged RequiresSession, that load the journey safety settings and save
 * PIN code settings. The save returns a Completable with no body, so it does not return the stored
 * settings.
 */
package com.cydaza.rider.data.safety.pincode

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.JourneySettings
import unnamed.PinCodeSettingsRequest
import app.marker.MethodMarker as RequiresSession
import io.reactivex.Completable as kk3
import io.reactivex.Single as u1h

interface JourneySettingsApiDefinition {

  @RequiresSession
  @GET("/rider/api/v1/safety/journey_settings")
  fun getJourneySettings(): u1h<JourneySettings>

  @RequiresSession
  @POST("/rider/api/v1/safety/pin_code")
  fun savePinCodeSettings(@Body request: PinCodeSettingsRequest): kk3
}
