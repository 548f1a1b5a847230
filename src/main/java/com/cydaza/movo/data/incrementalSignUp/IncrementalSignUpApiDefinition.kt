/*
 * Retrofit interface that posts an authorization request as the body. The Single then emits one
 * authorization response or fails with an error.
 */
package com.cydaza.movo.data.incrementalSignUp

import auth5.AuthorizationRequestApiModel
import com.cydaza.rider.data.authenticator.AuthorizationResponseApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IncrementalSignUpApiDefinition {

    @POST("/rider/api/v1/movo/authorization")
    fun validate(@Body request: AuthorizationRequestApiModel): Single<AuthorizationResponseApiModel>
}
