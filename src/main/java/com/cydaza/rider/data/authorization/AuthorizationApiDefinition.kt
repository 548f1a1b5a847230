/*
 * Retrofit contract for one POST that sends an authorization request body and emits the exchanged
 * authorization result once, as an RxJava Single.
 */
package com.cydaza.rider.data.authorization

import app.oauth.OAuthAuthorizationApiModel
import auth5.AuthorizationRequestApiModel as OAuthAuthorizationRequestApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthorizationApiDefinition {

    @POST("/auth/api/authorization")
    fun exchangeAuthorization(@Body authorization: OAuthAuthorizationRequestApiModel):
        Single<OAuthAuthorizationApiModel>

}
