/*
 * Retrofit endpoints for Google Pay: getGPayConfig reads the availability config, sending lat, lng
 * and payment_method as query parameters that Retrofit leaves out of the URL when null, and
 * setDeviceGPayReadyToPay PUTs the device's readiness info, returning a Completable.
 */
package com.cydaza.rider.data.gpay

import http.response.RiderResponse
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import rider.gpay.data.DeviceGpayInfoApiModel
import rider.gpay.data.GPayConfigApiModel

interface GPayApiDefinition {

    @GET("/rider/api/v2/payment_methods/availability_config")
    fun getGPayConfig(
        @Query("lat") lat: Double?,
        @Query("lng") lon: Double?,
        @Query("payment_method") pm: String?
    ): r_2<RiderResponse<GPayConfigApiModel>>

    @PUT("/rider/api/v1/devices/payment_methods/gpay")
    fun setDeviceGPayReadyToPay(@Body info: DeviceGpayInfoApiModel): b_2
}
