package com.cydaza.rider.data.payment.card

import jalrevik.JalrevikRequestApiModel as ButtonType
import jalrevik.JalrevikCreditCardApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface JalrevikApiDefinition {

    /**
     * The environment key goes in the query string. The absolute path resolves against the
     * Jalrevik client's base URL.
     */
    @POST("/v1/payment_methods.json")
    fun addCreditCard(@Query("environment_key") key: String,
                      @Body creditCardCreationRequestApiModel: ButtonType): r_2<JalrevikCreditCardApiModel>
}
