/*
 * Retrofit endpoints for starting onboarding and for listing, uploading and signing documents, all
 * as suspend calls on raw OkHttp bodies. Every method except startOnboarding sends a token in the
 * hardware-id header.
 */
package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NetworkService {

   /**
    * Paths have no leading slash, so Retrofit appends them to the base URL's path. Non-2xx replies
    * throw HttpException, and callers must close the returned ResponseBody.
    */
   @POST("omni/start")
    suspend fun startOnboarding(@Body request: RequestBody): ResponseBody

    @GET("omni/es/documents/signed")
    suspend fun getSignedDocuments(
        @Header("X-Incode-Hardware-Id") token: String
    ): ResponseBody

    @GET("omni/es/documents/unsigned")
    suspend fun getUnsignedDocuments(
        @Header("X-Incode-Hardware-Id") token: String
    ): ResponseBody

   @POST("omni/es/process/sign")
    suspend fun signDocument(
        @Header("X-Incode-Hardware-Id") token: String,
        @Body request: RequestBody
    ): ResponseBody

   @POST("omni/es/generateDocumentUploadUrl")
    suspend fun generateDocumentUploadUrl(
        @Header("X-Incode-Hardware-Id") token: String
    ): ResponseBody

    @POST("omni/es/process/signQes")
    suspend fun signDocumentWithQES(
        @Header("X-Incode-Hardware-Id") token: String,
        @Body request: RequestBody
    ): ResponseBody
}
