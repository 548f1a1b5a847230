/*
 * Retrofit endpoint that posts a refresh request with an Authorization header passed by the caller
 * exactly as given, emitting one wrapped OAuth authorization response as an RxJava Single.
 */
package com.cydaza.rider.data.authorization.refresh

import app.oauth.OAuthAuthorizationResponse

import authorization2.RefreshAuthorizationRequestApiModel

import http.response.RiderResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import io.reactivex.Single as a0_2

interface RefreshTokenApiDefinition {

    @POST("/rider/api/user/refresh_token")
    fun refreshAuthorization(
        @Header("Authorization") authToken: String,
        @Body authorization: RefreshAuthorizationRequestApiModel
    ): a0_2<RiderResponse<OAuthAuthorizationResponse>>
}
