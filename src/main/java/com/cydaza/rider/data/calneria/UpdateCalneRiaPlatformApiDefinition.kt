/*
 * Retrofit POST with no body that updates the CalneRia platform for a journey id, returning a
 * Completable.
 */
package com.cydaza.rider.data.calneria

import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable as b_2

interface UpdateCalneRiaPlatformApiDefinition {
    @POST("/rider/v1/call/journey/{journeyId}/platform")
    fun updateCalneRiaPlatform(@Path("journeyId") journeyId: String): b_2
}
