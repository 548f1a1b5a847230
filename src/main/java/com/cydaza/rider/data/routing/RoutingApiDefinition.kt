/*
 * Retrofit call that requests a route between two coordinates.
 */
package com.cydaza.rider.data.routing

import com.cydaza.rider.data.RiderResponse
import app.geo.Coordinates as LatLng
import api.models.RouteApiModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface RoutingApiDefinition {

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path.
     */
    @GET("rider/api/route")
    fun calculate(@Query("from") from: LatLng, @Query("to") to: LatLng)
        : Observable<RiderResponse<RouteApiModel>>
}
