/*
 * Retrofit endpoints that claim a voucher and list voucher claims.
 */
package com.cydaza.rider.data.voucher.legacy

import com.cydaza.rider.data.voucher.VoucherClaimRequestApiModel
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LegacyVoucherApiDefinition {

    @POST("/rider/api/v1/discounts")
    fun claimVoucher(@Body voucher: VoucherClaimRequestApiModel) : Completable

    /**
     * Unlike the other calls, this response is a bare list with no RiderResponse wrapper.
     */
    @GET("/api/voucher_claims")
    fun getVouchers(): Observable<List<LegacyVoucherApiModel>>
}
