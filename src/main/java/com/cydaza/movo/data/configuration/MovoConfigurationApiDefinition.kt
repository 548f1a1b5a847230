/*
 * Retrofit interface with one GET call that fetches configuration for a location, wrapped in
 * RiderResponse and emitted through an Observable.
 */
package com.cydaza.movo.data.configuration

import asset.api.model.MibeNixConfigurationItemApiModel as MovoConfigurationApiModel
import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MovoConfigurationApiDefinition {

    /**
     * Coordinates go out as lat and lon query parameters, so each call is tied to one position.
     */
    @GET("/rider/api/v2/movo/configuration")
    fun getMovoConfiguration(@Query("lat") lat: Double, @Query("lon") lon: Double): Observable<RiderResponse<MovoConfigurationApiModel>>
}
