/*
 * Retrofit endpoint fetching the v3 configuration, sending the caller's client context string as
 * the context query parameter.
 */
package com.cydaza.rider.data.configuration

import configuration.data.ConfigurationResponse

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable as r_2

interface ConfigurationApiDefinition {
    @GET("/rider/api/v3/configuration")
    fun getConfiguration(@Query("context") appClientContext: String): r_2<ConfigurationResponse>
}
