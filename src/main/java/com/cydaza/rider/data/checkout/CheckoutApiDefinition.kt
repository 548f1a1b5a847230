/*
 * Retrofit endpoint that posts a checkout request body under the rider-cp path prefix and emits
 * the wrapped checkout configuration response as an Observable.
 */
package com.cydaza.rider.data.checkout

import app.checkout2.CheckoutRequestApiModel

import app.checkout.response.CheckoutConfigurationResponse

import http.response.RiderResponse

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Observable as r_2

interface CheckoutApiDefinition {

    @POST("/rider-cp/api/checkout")
    fun requestCheckoutConfiguration(
        @Body request: CheckoutRequestApiModel
    ): r_2<RiderResponse<CheckoutConfigurationResponse>>
}
