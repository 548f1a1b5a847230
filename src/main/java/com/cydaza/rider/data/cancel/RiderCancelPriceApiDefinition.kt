/*
 * Retrofit GET request for the rider's cancel estimate of one journey, with journeyId placed in
 * the path.
 */
package com.cydaza.rider.data.cancel

import io.reactivex.Observable as q_2

import http.response.RiderResponse as ApiResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface RiderCancelPriceApiDefinition {

    @GET("/rider/api/v1/journey/{journeyId}/rider_cancel_estimate")
    fun getRiderCancelPrice(@Path("journeyId") journeyId: String): q_2<ApiResponse<Any>>
}
