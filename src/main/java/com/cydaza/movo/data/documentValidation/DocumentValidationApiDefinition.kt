/*
 * Retrofit definition for identity documents: uploadDocument posts a captured image with its
 * metadata as multipart form data, and getSupportedDocuments lists the documents accepted for a
 * given type.
 */
package com.cydaza.movo.data.documentValidation

import app.documents.validation.SupportedDocumentsApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface DocumentValidationApiDefinition {
    /**
     * Retrofit leaves the nullable profile, country code and detected-id parts out of the request
     * when they are null. The image part has no name because MultipartBody.Part carries its own
     * headers.
     */
    @Multipart
    @POST("/rider/api/v2/users/documents")
    fun uploadDocument(
            @Part("profile") profile: RequestBody?,
            @Part image: MultipartBody.Part,
            @Part("document_type") documentType: RequestBody,
            @Part("country_code") countryCode: RequestBody?,
            @Part("detected_document_ids") detectedDocumentsId: RequestBody?,
            @Part("variant") variant: RequestBody,
            @Part("capturer") capturer: RequestBody
    ): b_2

    @GET("/rider/api/v1/users/documents/supported")
    fun getSupportedDocuments(@Query("document_type") documentType: String): a0_2<RiderResponse<SupportedDocumentsApiResponse>>
}
