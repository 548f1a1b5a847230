/*
 * Retrofit GET listing home services for a Coordinates value passed as the loc query parameter,
 * emitted as an Observable of RiderResponse.
 */
package com.cydaza.rider.data.homeservices

import app.geo.Coordinates
import app.homeservices2.HomeServiceApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface HomeServicesApiDefinition {

    @GET("/rider/api/home/services")
    fun getHomeServices(@Query("loc") location: Coordinates): r_2<RiderResponse<List<HomeServiceApiModel>>>
}
