/*
 * Fetches region data for a location sent as the loc query parameter.
 */
package com.cydaza.rider.data.region

import app.geo.Coordinates
import app.route.RegionResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface RegionApiDefinition {

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path rather than
     * its host root.
     */
    @GET("api/region")
    fun getRegion(
        @Query("loc") location: Coordinates
    ): Observable<RegionResponse>
}
