/*
 * Retrofit voucher fetch; no request runs until the Call is executed or enqueued.
 */
package com.cydaza.rider.data.voucher

import retrofit2.Call
import retrofit2.http.GET

interface VouchersApiDefinition {

    @GET("/rider/api/v1/discounts")
    fun getVouchers(): Call<VouchersApiModel>
}
