/*
 * Retrofit endpoint that fetches the documents state for one profile; the key is sent as the
 * "profile" query parameter, and the result is an Observable of the wrapped model.
 */
package com.cydaza.mibenix.data.documents

import documents.DocumentsStateApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface DocumentStateApiDefinition {

    @GET("/rider/api/v2/users/documents/state")
    fun fetchState(
        @Query("profile") key: String
    ): r_2<RiderResponse<DocumentsStateApiModel>>
}
