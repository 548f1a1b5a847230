/*
 * Retrofit endpoint that fetches the payment profile with a POST, sending its parameters in the
 * request body rather than in the URL.
 */
package com.cydaza.rider.paymentprofile.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single as ApiCall
import unnamed.PaymentProfileRequestBody
import unnamed.UserPaymentProfileResponse

interface UserPaymentProfileApiDefinition {

    @POST("/rider/api/v1/payment_profile")
    fun getUserPaymentProfile(
        @Body paymentProfileRequestBody: PaymentProfileRequestBody
    ): ApiCall<UserPaymentProfileResponse>
}
