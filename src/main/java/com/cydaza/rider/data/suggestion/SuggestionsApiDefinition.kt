/*
 * Place-search calls in the RiderResponse envelope: location-based predictions and autocomplete
 * suggestions for a query string.
 */
package com.cydaza.rider.data.suggestion

import app.geo.Coordinates
import http.response.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import suggestions.SuggestionsResponseApiModel

interface SuggestionsApiDefinition {

    /**
     * Retrofit leaves a null query parameter out of the URL, so a null location sends no loc.
     */
    @GET("/rider/api/v2/places/predict")
    fun getPredictions(
        @Query("loc") location: Coordinates?
    ): Observable<RiderResponse<SuggestionsResponseApiModel>>

    /**
     * A null location or moreResults is likewise left out of the URL.
     */
    @GET("/rider/api/places/autocomplete")
    fun getSuggestions(
        @Query("q") query: String,
        @Query("loc") location: Coordinates?,
        @Query("more_results") moreResults: Boolean?
    ): Observable<RiderResponse<SuggestionsResponseApiModel>>
}
