/*
 * Declares one Retrofit endpoint that fetches payment method landing info, wrapped in
 * RiderResponse.
 */
package com.cydaza.rider.data.payment

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface PaymentMethodLandingInfoApiDefinition {

    @GET("/rider/api/payment_method/landing")
    fun getPaymentMethodLandingInfo(): Observable<RiderResponse<PaymentMethodLandingInfoApiModel>>
}
