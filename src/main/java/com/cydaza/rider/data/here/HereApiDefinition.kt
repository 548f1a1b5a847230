/*
 * Retrofit GET that looks up place data for a Coordinates value sent as the loc query parameter,
 * wrapped in RiderResponse.
 */
package com.cydaza.rider.data.here

import app.geo.Coordinates
import disclaimer2.HereApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface HereApiDefinition {

    @GET("/rider/api/places/location")
    fun getHere(@Query("loc") location: Coordinates): r_2<RiderResponse<HereApiModel>>

}
