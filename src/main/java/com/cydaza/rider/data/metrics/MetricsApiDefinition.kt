/*
 * Posts an app metrics body to a fixed endpoint and reports only completion or error.
 */
package com.cydaza.rider.data.metrics

import metrics.AdvertisingNavigator
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable as b_2

interface MetricsApiDefinition {

    @POST("/rider/api/app_metrics")
    fun sendMetrics(@Body request: AdvertisingNavigator): b_2

}
