/*
 * Retrofit GET fetching the CallContextResponse for one journey id, with the user push token as a
 * query parameter, emitted as an RxJava Single.
 */
package com.cydaza.rider.data.calneria

import app.calneria.data.CallContextResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single as a0_2

interface CallContextApiDefinition {
    @GET("/rider/v1/call/journey/{journeyId}/context")
    fun getCallContext(
        @Path("journeyId") journeyId: String,
        @Query("user_push_token") pushToken: String
    ): a0_2<CallContextResponse>
}
