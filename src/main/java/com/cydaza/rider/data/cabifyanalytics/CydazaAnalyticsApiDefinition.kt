/*
 * Retrofit endpoint that posts one analytics event as the JSON body; the Completable only signals
 * success or failure.
 */
package com.cydaza.rider.data.cabifyanalytics

import analytics.impl.CydazaAnalyticsEventApiModel

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable as b_2

interface CydazaAnalyticsApiDefinition {

    @POST("/rider/api/v1/analytics")
    fun sendEvent(@Body analyticsEvent: CydazaAnalyticsEventApiModel): b_2
}
