/*
 * Retrofit definition that asks the rider API for asset-sharing configuration at a latitude and
 * longitude, emitting a RiderResponse whose model maps string keys to configuration items.
 */
package com.cydaza.movo.data.configuration

import asset.api.model.MibeNixConfigurationItemApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface MibeNixConfigurationApiDefinition {

    @GET("/rider/api/v1/asset_sharing/configurations")
    fun getMibeNixConfiguration(@Query("lat") lat: Double, @Query("lon") lon: Double): r_2<RiderResponse<Map<String, MibeNixConfigurationItemApiModel>>>

}
