/*
 * Retrofit endpoints for location events: sendEvent posts one event model and completes without
 * data, while getWhitelistedEvents fetches the event list as an Observable of the response model.
 */
package com.cydaza.rider.data.geolocation

import geolocation.GeolocationEventRequestApiModel
import geolocation.GeolocationEventsResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface GeolocationApiDefinition {

    @POST("/rider/api/v1/location/event")
    fun sendEvent(@Body event: GeolocationEventRequestApiModel): b_2

    @GET("/rider/api/v1/location/events")
    fun getWhitelistedEvents(): r_2<GeolocationEventsResponseApiModel>

}
