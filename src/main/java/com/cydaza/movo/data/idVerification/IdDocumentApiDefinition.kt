/*
 * Retrofit interface that uploads one image as a multipart form with text parts named type and
 * variant. The Completable reports only success or failure.
 */
package com.cydaza.movo.data.idVerification

import io.reactivex.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IdDocumentApiDefinition {

    /**
     * The image parameter has no name in its Part annotation because MultipartBody.Part carries
     * its own headers.
     */
    @Multipart
    @POST("/rider/api/v1/media/upload")
    fun uploadDocument(@Part image: MultipartBody.Part,
                       @Part("type") type: RequestBody,
                       @Part("variant") variant: RequestBody): Completable
}
