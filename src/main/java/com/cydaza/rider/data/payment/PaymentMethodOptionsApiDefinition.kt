package com.cydaza.rider.data.payment

import app.paymentmethod.PaymentMethodOptionsApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface PaymentMethodOptionsApiDefinition {
    /**
     * Query values may be null; a null one is left out of the request.
     */
    @GET("/rider/api/v4/payment_method/options")
    fun getPaymentMethodOptions(
        @Query("product_id") productId: String?,
        @Query("filter_type") filter: String?
    ): r_2<RiderResponse<PaymentMethodOptionsApiModel>>
}
