/*
 * Declares the Retrofit endpoints for the rider credit resource: a GET reads its state as a
 * Single, and a PUT sends a body and only completes.
 */
package com.cydaza.rider.data.payment.credit

import credit.CreditApiModel
import credit.SetCreditEnabledBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface CreditApiDefinition {

    @GET("/rider/api/v1/credit")
    fun getCreditStatus(): a0_2<CreditApiModel>

    @PUT("/rider/api/v1/credit")
    fun setCreditEnabled(@Body enabled: SetCreditEnabledBody): b_2
}
