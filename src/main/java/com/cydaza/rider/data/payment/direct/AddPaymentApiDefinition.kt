/*
 * Declares the Retrofit endpoints for adding a payment method: fetch a gateway web URL, confirm an
 * external payment, or create a method from a loose string map.
 */
package com.cydaza.rider.data.payment.direct

import payment.gateway.ConfirmExternalPaymentRequest
import gateway.GatewayWebUrlApiModel
import app.paymentmethod.PaymentMethodApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface AddPaymentApiDefinition {

    /**
     * Kotlin callers that leave out anchor send mobile_anchor=action, while gateway has no default
     * and must be passed on every call.
     */
    @GET("/rider/api/v1/payment_methods/new")
    fun getGatewayWebUrl(@Query("mobile_anchor") anchor: String = "action",
                         @Query("gateway_type") gateway: String): a0_2<GatewayWebUrlApiModel>

    @PUT("/rider/api/v1/payment_methods/confirm")
    fun confirmPaymentMethod(@Body request: ConfirmExternalPaymentRequest): b_2

    /**
     * The body is a plain map of nullable strings, so its field names are not checked at compile
     * time; the reply comes wrapped in RiderResponse.
     */
    @POST("/rider/api/v2/payment_methods/create")
    fun addPaymentMethod(@Body addPaymentMethod: Map<String, String?>):
        r_2<RiderResponse<PaymentMethodApiModel>>

}
