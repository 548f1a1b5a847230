/*
 * Retrofit interface that posts a license-verification image model as the request body. The
 * Completable carries no response data, only completion or error.
 */
package com.cydaza.movo.data.licenseverification

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LicenseVerificationApiDefinition {

    @POST("/rider/api/user/driving_license")
    fun sendLicenseVerificationImage(@Body data: LicenseVerificationImageApiModel): Completable
}
