/*
 * Requests a route by posting a RouteRequest body; the single result carries a RouteResponseBody
 * inside the RiderResponse envelope.
 */
package com.cydaza.rider.data.route

import routedata.RouteRequest
import app.route.RouteResponseBody
import http.response.RiderResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RouteApiDefinition {

    @POST("/rider/api/v1/route")
    fun getRoute(
        @Body routeApiRequest: RouteRequest
    ): Single<RiderResponse<RouteResponseBody>>
}
