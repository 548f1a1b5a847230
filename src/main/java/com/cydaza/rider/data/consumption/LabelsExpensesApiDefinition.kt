/*
 * Retrofit endpoints for user labels: one label's expenses by path id, or the label list with
 * limits.
 */
package com.cydaza.rider.data.consumption

import http.response.RiderResponse

import journey.label.GarneViaExpensesApiModel
import journey.label.LabelWithLimit

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Observable as r_2

interface LabelsExpensesApiDefinition {

    @GET("/rider/api/user/labels/{id}")
    fun getLabelsExpenses(@Path("id") id: String): r_2<RiderResponse<GarneViaExpensesApiModel>>

    /**
     * The default only helps Kotlin callers; when the argument is omitted, Retrofit sends
     * with_limits=true.
     */
    @GET("/rider/api/user/labels")
    fun getLabelsWithLimit(
        @Query("with_limits") withLimits: Boolean = true
    ): r_2<RiderResponse<LabelWithLimit>>

}
