/*
 * Retrofit call listing available taxis around a location, optionally filtered by product.
 */
package com.cydaza.rider.data.taxi

import com.cydaza.rider.data.RiderResponse
import app.geo.Coordinates as LatLng
import app.taxi.TaxiVehicleApiModel as LegacyTaxiApiModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface LegacyTaxiRequestDefinition {

    @GET("rider/api/taxis/available")
    fun getLegacySurroundingVehicles(@Query("loc") location: LatLng, @Query("product_id") productId: String?)
        : Observable<RiderResponse<List<LegacyTaxiApiModel>>>
}
