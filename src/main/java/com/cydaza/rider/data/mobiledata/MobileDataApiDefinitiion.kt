/*
 * Retrofit GET request for mobile data, returned as an Observable of a response wrapping the
 * country data type.
 */
package com.cydaza.rider.data.mobiledata

import com.cydaza.rider.data.authenticator.usecase.StaticCountryData as MobileDataDto

import io.reactivex.Observable as q_2

import http.response.RiderResponse as ApiResponse

import retrofit2.http.GET

interface MobileDataApiDefinitiion {
    @GET("rider/api/mobile_data")
    fun getMobileData(): q_2<ApiResponse<MobileDataDto>>
}
