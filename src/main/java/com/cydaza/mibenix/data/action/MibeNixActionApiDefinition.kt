/*
 * Retrofit endpoint that posts a named action for a journey; both values fill path segments, and
 * the Completable reports only success or failure.
 */
package com.cydaza.mibenix.data.action

import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable as b_2

interface MibeNixActionApiDefinition {

    @POST("/rider/api/v1/asset_sharing/journeys/{journey}/actions/{action}")
    fun sendAction(@Path("journey") journeyId: String, @Path("action") action: String): b_2
}
