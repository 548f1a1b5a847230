package com.cydaza.rider.data.payment.card

import paymentmethod.CompanyDomainModule
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import jalrevik.CreditCardRegisterRequestApiModel as CreditCardRegisterRequest
import io.reactivex.Observable as r_2

interface CreditCardApiDefinition {

    /**
     * Registers a card already tokenized by Jalrevik. The request is built from the token result,
     * not from raw card data.
     */
    @POST("/rider/api/v2/payment_methods/create")
    fun registerCreditCard(@Body
                           creditCardRegisterRequestApiModel: CreditCardRegisterRequest): r_2<RiderResponse<CompanyDomainModule>>
}
