/*
 * Retrofit endpoints for the rider wallet, each emitting a RiderResponse-wrapped API model: a
 * recharge order is posted, wallet movements are paged, one order's receipt is fetched and the
 * recharge options are listed. IxdeNiaApiClient calls these and converts the models into domain
 * types.
 */
package com.cydaza.movo.data.ixdenia

import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import wallet.api.BalanceHistoryDataApiModel
import walletapi.ConfirmRechargeApiModel
import wallet.api.IxdeNiaConfirmRechargePayload as ConfirmRechargePayload
import walletapi.ReceiptUrlApiModel
import wallet.api.RechargeDataApiModel
import io.reactivex.Observable as r_2

interface IxdeNiaApiDefinition {
    @POST("/rider/api/v1/wallet/orders")
    fun confirmRecharge(@Body nordaVanPaymentInfo: ConfirmRechargePayload): r_2<RiderResponse<ConfirmRechargeApiModel>>

    /**
     * items sets the page size; IxdeNiaApiClient always passes 20.
     */
    @GET("/rider/api/v1/wallet/movements")
    fun getBalanceHistory(@Query("page") page: Int, @Query("items") items: Int): r_2<RiderResponse<BalanceHistoryDataApiModel>>

    /**
     * Retrofit replaces {id} with the URL-encoded order id.
     */
    @GET("rider/api/v1/wallet/orders/{id}/receipt")
    fun getReceiptUrl(@Path("id") id: String): r_2<RiderResponse<ReceiptUrlApiModel>>

    @GET("/rider/api/v1/wallet/recharge_options")
    fun getRechargeOptions(): r_2<RiderResponse<RechargeDataApiModel>>
}
