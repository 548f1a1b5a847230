/*
 * Lists available taxi vehicles for a location, wrapped in RiderResponse.
 */
package com.cydaza.rider.data.taxi

import app.geo.Coordinates
import app.taxi.TaxiVehicleApiModel
import http.response.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TaxiRequestDefinition {

    /**
     * Relative path, resolved against the base URL path; a null productId leaves product_id out.
     */
    @GET("rider/api/v2/taxis/available")
    fun getSurroundingVehicles(
        @Query("loc") location: Coordinates,
        @Query("product_id") productId: String?
    ): Observable<RiderResponse<List<TaxiVehicleApiModel>>>
}
