package com.cydaza.rider.data.configuration.banners

import app.geo.Coordinates

import app.banners.BannerApiModel

import http.response.RiderResponse

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single as a0_2

interface BannerApiDefinition {

    /**
     * Only state is required; a null query value is left out. Coordinates is a query value, so
     * Retrofit converts it with a registered string converter, or with toString() if there is none.
     */
    @GET("/rider/api/v1/configuration/banners")
    fun getBanners(
        @Query("state") state: String,
        @Query("loc") location: Coordinates?,
        @Query("group_id") groupId: String?,
        @Query("product_id") productId: String?
    ): a0_2<RiderResponse<List<BannerApiModel>>>
}
