/*
 * Retrofit endpoint that posts a voucher to claim a discount. The Response wrapper lets non-2xx
 * replies arrive as values, with their status and error body.
 */
package com.cydaza.rider.paymentprofile.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single as ApiCall
import app.discounts.DiscountVoucher as ClaimDiscountCodeRequest
import unnamed.ClaimDiscountCodeResponse
import retrofit2.Response as HttpResponse

interface ClaimDiscountCodeApiDefinition {
    @POST("/rider/api/v1/discounts")
    fun claimDiscountCode(@Body body: ClaimDiscountCodeRequest): ApiCall<HttpResponse<ClaimDiscountCodeResponse>>
}
