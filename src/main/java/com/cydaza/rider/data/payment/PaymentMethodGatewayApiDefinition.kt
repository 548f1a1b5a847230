/*
 * Retrofit declaration for fetching the list of payment method options. The call yields an RxJava
 * Observable of the wrapped response, imported under the alias n.
 */
package com.cydaza.rider.data.payment

import http.response.RiderResponse as ApiResponse

import io.reactivex.Observable as n

import retrofit2.http.GET
import app.paymentmethod.PaymentMethodOptionApiModel as PaymentMethodOption

interface PaymentMethodGatewayApiDefinition {
  @GET("/rider/api/payment_method/options")
  fun getPaymentMethodOptions(): n<ApiResponse<List<PaymentMethodOption>>>

}
