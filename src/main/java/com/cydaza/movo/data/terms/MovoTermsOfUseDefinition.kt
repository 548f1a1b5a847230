/*
 * Retrofit interface that posts a terms-of-use acceptance request as the body. The Completable
 * signals only completion or failure.
 */
package com.cydaza.movo.data.terms

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import termsofservice.AcceptTermsRequest as MovoTosApiModel

interface MovoTermsOfUseDefinition {

    @POST("/rider/api/v1/movo/tos")
    fun acceptTermsOfUse(@Body movoTosApiModel: MovoTosApiModel): Completable
}
