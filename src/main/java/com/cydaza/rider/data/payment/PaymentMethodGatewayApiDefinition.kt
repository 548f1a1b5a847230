package com.cydaza.rider.data.payment

import com.cydaza.rider.data.ApiResponse

import io.reactivex.n

import retrofit2.http.GET

/**
 * This path sits under /rider/api, unlike the add-payment endpoint.
 */
interface PaymentMethodGatewayApiDefinition {
  @GET("/rider/api/payment_method/options")
  fun getPaymentMethodOptions(): n<ApiResponse<List<PaymentMethodOption>>>

}
