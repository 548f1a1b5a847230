/*
 * Retrofit endpoint that fetches discount balance data as an RxJava Observable.
 */
package com.cydaza.rider.data.balance

import io.reactivex.Observable
import retrofit2.http.GET

interface BalanceApiDefinition {

    @GET("/rider/api/discounts/balance")
    fun getBalance(): Observable<DiscountsApiModel>

}
