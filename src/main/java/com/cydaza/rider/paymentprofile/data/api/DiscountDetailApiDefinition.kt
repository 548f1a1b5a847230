/*
 * Retrofit endpoint that fetches one discount's detail; the id fills the path segment and type is
 * sent as a query parameter.
 */
package com.cydaza.rider.paymentprofile.data.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single as ApiCall
import unnamed.DiscountDetailResponse

interface DiscountDetailApiDefinition {
    @GET("/rider/api/v1/discount/{discount_id}")
    fun getDiscountDetail(@Path("discount_id") discountId: String, @Query("type") type: String): ApiCall<DiscountDetailResponse>
}
