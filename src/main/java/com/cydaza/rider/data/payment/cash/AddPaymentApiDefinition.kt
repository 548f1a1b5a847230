package com.cydaza.rider.data.payment.cash

import com.cydaza.rider.data.payment.PaymentMethod

import io.reactivex.Observable as n

import retrofit2.http.Body
import retrofit2.http.POST

interface AddPaymentApiDefinition {
    /**
     * There is no /rider prefix here, and the response is not wrapped in ApiResponse.
     */
    @POST("/api/payment_method")
    fun addPaymentMethod(@Body body: Map<String, String>): n<PaymentMethod>

}
