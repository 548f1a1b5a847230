/*
 * Declares one Retrofit POST that sends a from-to phone request and returns the masked number,
 * wrapped in RiderResponse, as an Observable.
 */
package com.cydaza.rider.data.phonemask

import phonemask.PhoneMaskApiModel
import phonemask.PhoneMaskFromToApiRequest
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable as r_2

interface PhoneMaskApiDefinition {
    @POST("/rider/api/v1/phone/route")
    fun maskPhoneNumber(@Body request: PhoneMaskFromToApiRequest): r_2<RiderResponse<PhoneMaskApiModel>>
}
