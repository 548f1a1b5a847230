/*
 * Retrofit endpoint returning the asset-sharing geofences for one provider, as a model not wrapped
 * in RiderResponse.
 */
package com.cydaza.movo.data.regions

import app.regions.AssetGeofencesResponseApiModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface MibeNixRegionsApiDefinition {

    @GET("/rider/api/v1/asset_sharing/geofences")
    fun getAssetRegions(@Query("provider") provider: String): r_2<AssetGeofencesResponseApiModel>
}
