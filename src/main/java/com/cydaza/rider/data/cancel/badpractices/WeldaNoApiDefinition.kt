/*
 * Retrofit GET on a journey's rider_cancel_check path, emitting the wrapped
 * ActionRequestedApiModel as an RxJava Observable.
 */
package com.cydaza.rider.data.cancel.badpractices

import actions2.ActionRequestedApiModel

import http.response.RiderResponse

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.Observable as r_2

interface WeldaNoApiDefinition {

    @GET("/rider/api/v2/journeys/{journeyId}/rider_cancel_check")
    fun getWeldaNo(
        @Path("journeyId") journeyId: String
    ): r_2<RiderResponse<ActionRequestedApiModel>>
}
