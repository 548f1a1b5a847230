/*
 * Retrofit endpoints that read a user's ID verification status and upload a verification image;
 * both reply in the RiderResponse envelope.
 */
package com.cydaza.rider.data.verification

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodVerificationApiDefinition {

    @GET("/rider/api/user/id_verification/{id}")
    fun getUserVerificationStatus(@Path("id") id: String): Observable<RiderResponse<UserVerificationStatusApiModel>>

    /**
     * The image model is serialized into the POST body.
     */
    @POST("/rider/api/user/id_verification")
    fun sendUserVerificationImage(@Body data: UserVerificationImageApiModel):
        Observable<RiderResponse<UserVerificationImageResponseApiModel>>
}
