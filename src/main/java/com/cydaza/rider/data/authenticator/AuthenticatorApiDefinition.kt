/*
 * Declares the Retrofit call that sends a social sign-in authorization request and returns the
 * parsed authorization response.
 */
package com.cydaza.rider.data.authenticator

import auth5.AuthorizationRequestApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticatorApiDefinition {

    /**
     * The device's own time is sent as a header alongside the request body.
     */
    @POST("/rider/api/v4/authorization")
    fun validateWithSocialSignIn(
        @Body request: AuthorizationRequestApiModel,
        @Header("user-device-time") userDeviceTime: String
    ): Single<AuthorizationResponseApiModel>

}
