/*
 * Declares the Retrofit endpoints for accessibility preferences: a GET reads the options the
 * server offers, and a PUT to the same path writes the chosen ones back.
 */
package com.cydaza.rider.data.accessibility

import app.accessibility.api.AccessibilityOptionApiModel
import app.accessibility.api.AccessibilityPostApiModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccessibilityApiDefinition {

    /**
     * Retrofit sends each list entry as its own supported_preferences query parameter.
     */
    @GET("/rider/api/v1/user/accessibility")
    fun getAccessibilityOptions(
        @Query("supported_preferences") supportedOptions: List<String>
    ): Observable<RiderResponse<List<AccessibilityOptionApiModel>>>

    @PUT("/rider/api/v1/user/accessibility")
    fun postAccessibilityOptions(
        @Body accessibilityPost: List<AccessibilityPostApiModel>
    ): Completable

}
