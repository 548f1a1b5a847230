/*
 * Retrofit endpoint that posts a terms-acceptance request body; the Completable only signals
 * success or failure.
 */
package com.cydaza.mibenix.data.termsofservice

import retrofit2.http.Body
import retrofit2.http.POST
import termsofservice.AcceptTermsRequest
import io.reactivex.Completable as b_2

interface MibeNixTermsOfServiceApiDefinition {

    @POST("/rider/api/v1/asset_sharing/tos")
    fun acceptTermsOfUse(@Body request: AcceptTermsRequest): b_2
}
