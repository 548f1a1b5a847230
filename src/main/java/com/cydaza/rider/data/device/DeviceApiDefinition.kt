/*
 * Retrofit endpoints sending device details: identify posts them with a caller-supplied
 * Authorization header, register posts them without one, and both emit the wrapped device model.
 */
package com.cydaza.rider.data.device

import http.response.RiderResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import device.DeviceApiModel

import io.reactivex.Observable as r_2

interface DeviceApiDefinition {

    @POST("rider/api/user/device")
    fun identify(
        @Header("Authorization") authToken: String,
        @Body device: DeviceApiModel
    ): r_2<RiderResponse<DeviceApiModel>>

    @POST("rider/api/v1/devices")
    fun register(@Body device: DeviceApiModel): r_2<RiderResponse<DeviceApiModel>>

}
