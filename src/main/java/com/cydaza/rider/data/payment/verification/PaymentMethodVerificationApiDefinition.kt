/*
 * Retrofit endpoints for identity and payment method checks. One POST uploads a verification
 * image, and two GETs read a status by an id that is placed into the URL path. Each call returns
 * an RxJava Observable of a wrapped response.
 */
package com.cydaza.rider.data.payment.verification

import http.response.RiderResponse as ApiResponse

import io.reactivex.Observable as n

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodVerificationApiDefinition {
  @POST("/rider/api/user/id_verification")
  fun sendUserVerificationImage(@Body body: UserVerificationImageRequest): n<ApiResponse<UserVerificationImageResponse>>

  /**
   * Retrofit URL-encodes the id before substituting it into the path.
   */
  @GET("/rider/api/user/id_verification/{id}")
  fun getUserVerificationStatus(@Path("id") id: String): n<ApiResponse<UserVerificationStatusResponse>>

  @GET("/rider/api/payment_method/{id}")
  fun getPaymentMethodVerification(@Path("id") id: String): n<ApiResponse<PaymentMethodVerificationResponse>>
}
