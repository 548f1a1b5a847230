/*
 * Retrofit interface that lists payment methods, deletes one by id and posts a debt payment. Lists
 * and deletions are Observables of wrapped models, and the debt payment is a Completable.
 */
package com.cydaza.rider.data.payment

import payment2.PaymentDebtPostApiModel
import paymentmethod.CompanyDomainModule
import app.paymentmethod.PaymentMethodsApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface PaymentMethodApiDefinition {

    @GET("/rider/api/v2/payment_methods")
    fun getPaymentMethods(@Query("use_case") gateWayId: String?): r_2<RiderResponse<PaymentMethodsApiModel>>

    /**
     * The deletion returns a wrapped body rather than only completion.
     */
    @DELETE("/rider/api/v1/payment_methods/{id}")
    fun deletePaymentMethod(@Path("id") id: String): r_2<RiderResponse<CompanyDomainModule>>

    @POST("/rider/api/v1/debt/collect")
    fun payCurrentDebt(@Body paymentDebtPost: PaymentDebtPostApiModel): b_2
}
