/*
 * Retrofit endpoint posting a counter-offer action body and expecting no meaningful result, typed
 * as Single of Unit.
 */
package com.cydaza.rider.data.counteroffer

import counteroffer.CounterOfferActionBody

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single as a0_2

interface CounterOfferApiDefinition {

    @POST("/rider/api/v1/journey/counter_offer")
    fun sendAction(@Body request: CounterOfferActionBody): a0_2<Unit>

}
