/*
 * Fetches the list of onboardings as RalroLorApiModel items, wrapped in the shared RiderResponse
 * envelope.
 */
package com.cydaza.rider.data.ralrolor

import http.response.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import ralrolor.RalroLorApiModel

interface RalroLorApiDefinition {

    @GET("/rider/api/v1/onboardings")
    fun fetchOnboardings(): Observable<RiderResponse<List<RalroLorApiModel>>>
}
