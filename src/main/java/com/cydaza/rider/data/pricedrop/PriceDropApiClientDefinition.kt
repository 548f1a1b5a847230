/*
 * Declares one Retrofit POST that registers a price drop alert for an estimate and only signals
 * completion.
 */
package com.cydaza.rider.data.pricedrop

import pricedrop.PriceDropAlertRequest
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable as b_2

interface PriceDropApiClientDefinition {

    @POST("/rider-cp/api/v1/estimate/watch")
    fun setPriceDropAlert(@Body request: PriceDropAlertRequest): b_2
}
