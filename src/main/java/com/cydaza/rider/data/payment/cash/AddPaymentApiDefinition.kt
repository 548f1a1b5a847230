/*
 * Retrofit declaration for posting a new payment method. The string map is serialized as the
 * request body, and the result arrives as an Observable of the payment method model.
 */
package com.cydaza.rider.data.payment.cash

import app.paymentmethod.PaymentMethodApiModel as PaymentMethod

import io.reactivex.Observable as n

import retrofit2.http.Body
import retrofit2.http.POST

interface AddPaymentApiDefinition {
    @POST("/api/payment_method")
    fun addPaymentMethod(@Body body: Map<String, String>): n<PaymentMethod>

}
