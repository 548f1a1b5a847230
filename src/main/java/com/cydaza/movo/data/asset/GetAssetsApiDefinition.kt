package com.cydaza.movo.data.asset

import api.assets.SurroundingAssetsApiModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface GetAssetsApiDefinition {

    /**
     * The shared vehicles around a point. A null radius or maxItems leaves the choice to the
     * server.
     */
    @GET("/rider/api/v1/asset_sharing/assets")
    fun getSurroundingAssets(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int?,
        @Query("max_items") maxItems: Int?,
    ): r_2<SurroundingAssetsApiModel>
}
