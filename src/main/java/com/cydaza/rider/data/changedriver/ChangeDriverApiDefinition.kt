/*
 * Retrofit POST of a journey's change-driver action; it sends no body and returns only completion.
 */
package com.cydaza.rider.data.changedriver

import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Completable as b_2

interface ChangeDriverApiDefinition {
    @POST("/rider/api/v1/journeys/{journeyId}/actions/change_driver")
    fun changeDriver(@Path("journeyId") journeyId: String): b_2
}
