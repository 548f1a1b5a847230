/*
 * Retrofit GET for the user's discounts list, with no parameters, on the v2 path.
 */
package com.cydaza.rider.paymentprofile.data.api

import retrofit2.http.GET
import io.reactivex.Single as ApiCall
import unnamed.DiscountsResponse

interface DiscountsApiDefinition {
    @GET("/rider/api/v2/discounts")
    fun getUserDiscounts(): ApiCall<DiscountsResponse>
}
