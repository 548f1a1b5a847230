/*
 * Retrofit endpoints to list voucher claims and to claim a voucher through a request body.
 */
package com.cydaza.rider.data.voucher

import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VoucherApiDefinition {

    @GET("/api/voucher_claims")
    fun getVouchers(): Observable<List<VoucherApiModel>>

    /**
     * The Completable carries no response body, only completion or an error.
     */
    @POST("/rider/api/v1/discounts")
    fun claimVoucher(@Body voucher: VoucherClaimRequestApiModel): Completable
}
