/*
 * Defines the Retrofit service for the subscription feature. Three GET calls read whether the
 * feature is enabled, whether the rider is subscribed, and which plans are offered. Three POST
 * calls subscribe, unsubscribe and send a cancellation reason. Each call is lazy and issues its
 * request only when the returned reactive type is subscribed.
 */
package com.cydaza.rider.data.cabifygo

import io.reactivex.Completable as b_2
import io.reactivex.Single as y_2
import da.CancelReasonApiModel
import da.EnabledStatusApiModel
import da.PlanApiModel
import da.SubscribeRequestApiModel
import da.SubscribeResponseApiModel
import da.SubscribedStatusApiModel
import da.UnsubscribeResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CydazaGoApiDefinition {

    @GET("/rider/api/v1/subscription/enabled")
    fun getCydazaGoEnabledStatus(): y_2<EnabledStatusApiModel>

    @GET("/rider/api/v1/subscription/subscribed")
    fun getCydazaGoSubscribedStatus(): y_2<SubscribedStatusApiModel>

    /**
     * The plans arrive as a bare JSON array that is mapped to a list.
     */
    @GET("/rider/api/v1/subscription/plans")
    fun getPlans(): y_2<List<PlanApiModel>>

    /**
     * This endpoint is under v2, while every other call in this interface uses v1.
     */
    @POST("/rider/api/v2/subscription/subscribe")
    fun subscribePlan(
        @Body
        subscribeRequestApiModel: SubscribeRequestApiModel
    ): y_2<SubscribeResponseApiModel>

    /**
     * A Completable carries no response body, so a caller sees only completion or an error.
     */
    @POST("/rider/api/v1/subscription/cancel_reason")
    fun sendCancelReason(@Body reason: CancelReasonApiModel): b_2

    @POST("/rider/api/v1/subscription/unsubscribe")
    fun unsubscribePlan(): y_2<UnsubscribeResponseApiModel>
}
