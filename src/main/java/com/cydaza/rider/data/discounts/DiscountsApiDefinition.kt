/*
 * Retrofit endpoints for discounts on one path: GET lists them in a wrapped DTO, and POST claims a
 * voucher and reports only completion.
 */
package com.cydaza.rider.data.discounts

import app.discounts.DiscountListDto
import app.discounts.DiscountVoucher

import http.response.RiderResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface DiscountsApiDefinition {

    @GET("/rider/api/v1/discounts")
    fun getDiscounts(): a0_2<RiderResponse<DiscountListDto>>

    @POST("/rider/api/v1/discounts")
    fun claimDiscount(@Body voucher: DiscountVoucher): b_2
}
