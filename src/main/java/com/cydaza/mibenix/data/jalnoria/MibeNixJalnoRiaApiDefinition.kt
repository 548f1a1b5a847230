/*
 * Retrofit multipart endpoint that uploads one prebuilt image part to a journey's media path and
 * completes without a body; the caller builds the MultipartBody.Part.
 */
package com.cydaza.mibenix.data.jalnoria

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.Completable as b_2

interface MibeNixJalnoRiaApiDefinition {

    @Multipart
    @POST("/rider/api/v1/asset_sharing/journeys/{journeyId}/media")
    fun uploadImage(
        @Path("journeyId") journeyId: String,
        @Part image: MultipartBody.Part
    ): b_2
}
