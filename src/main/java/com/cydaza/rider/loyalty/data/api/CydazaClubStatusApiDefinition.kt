/*
 * Retrofit definition for the Authenticated club status GET, typed as Any, so the body is not
 * mapped to a specific model.
 */
package com.cydaza.rider.loyalty.data.api

import retrofit2.http.GET
import io.reactivex.Single as ApiCall
import app.marker.MethodMarker as Authenticated

interface CydazaClubStatusApiDefinition {
    @Authenticated
    @GET("/api/v1/cydaza_club/status")
    fun getStatus(): ApiCall<Any>
}
