/*
 * Declares a Retrofit endpoint that POSTs an authorization request body and returns the parsed
 * response as a single-value RxJava stream.
 */
package com.cydaza.bive.authorization

import io.reactivex.Single as y_2

import retrofit2.http.Body
import retrofit2.http.POST

import w2.AuthorizationRequest
import w2.AuthorizationResponse

interface BiveAuthorizationApiDefinition {
    @POST("rider/api/v1/bive/authorization")
    fun createAuthorization(@Body biveAuthorizationRequest: AuthorizationRequest): y_2<AuthorizationResponse>
}
