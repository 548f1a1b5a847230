/*
 * Retrofit GET for countries that sends every entry of the caller's header map as a request
 * header.
 */
package com.cydaza.rider.data.country

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap

internal interface CountryApiDefinition {

    @GET("/rider/api/countries")
    fun getCountries(@HeaderMap headers: Map<String, String>): Observable<CountryApiModel>
}
