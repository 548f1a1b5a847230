/*
 * Declares the Retrofit endpoint that posts an authorization request and returns the authorization
 * response.
 */
package com.cydaza.rider.data.auth

import auth5.AuthorizationRequestApiModel
import com.cydaza.rider.data.authenticator.AuthorizationResponseApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IncrementalSignUpApiDefinition {

    /**
     * Single emits exactly one response or an error.
     */
    @POST("/rider/api/v1/movo/authorization")
    fun validate(@Body request: AuthorizationRequestApiModel): Single<AuthorizationResponseApiModel>
}
