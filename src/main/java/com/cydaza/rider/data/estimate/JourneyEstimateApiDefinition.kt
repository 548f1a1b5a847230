/*
 * Retrofit endpoint that posts a journey estimate request and emits the wrapped estimation result
 * as an RxJava Observable.
 */
package com.cydaza.rider.data.estimate

import api.models.NewEstimationApiModel as EstimationApiModel
import api.models.EstimationRequestApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface JourneyEstimateApiDefinition {

    /**
     * Retrofit leaves out a null query value, so a null priceWatcherPush drops that parameter
     * while both allow flags are always sent.
     */
    @POST("/rider-cp/api/v3/journey/estimate")
    fun requestEstimationV3(
        @Body journeyEstimationRequestApiModel: EstimationRequestApiModel,
        @Query("price_watcher_push") priceWatcherPush: Boolean?,
        @Query("allow_price_watcher") allowPriceWatcher: Boolean,
        @Query("allow_price_watcher_v2") allowPriceWatcherV2: Boolean
    ): r_2<RiderResponse<EstimationApiModel>>

}
