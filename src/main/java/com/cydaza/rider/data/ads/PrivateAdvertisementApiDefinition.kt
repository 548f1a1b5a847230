/*
 * Declares the Retrofit calls for media campaigns: fetching the ad configuration for a trip
 * between an origin and a destination, and reporting that an ad was shown. The fetch emits a
 * RiderResponse-wrapped model as a stream, while the impression call only signals completion or
 * error.
 */
package com.cydaza.rider.data.ads

import app.advertisement.AdvertisementApiModel
import app.advertisement.AdvertisementImpressionApiModel as AdvertisementImpressionModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivateAdvertisementApiDefinition {

    /**
     * Origin and destination are always sent; a null query value is left out of the request.
     */
    @GET("/rider/api/v2/media-campaigns/campaigns/configuration")
    fun getAds(
        @Query("use_case") useCase: String?,
        @Query("origin") origin: String,
        @Query("origin_location_id") originLocationId: String?,
        @Query("origin_hub_id") originHubId: String?,
        @Query("destination") destination: String,
        @Query("destination_location_id") destinationLocationId: String?,
        @Query("destination_hub_id") destinationHubId: String?,
        @Query("destination_name") destinationName: String?,
        @Query("destination_address") destinationAddress: String?
    ): Observable<RiderResponse<AdvertisementApiModel>>

    /**
     * Unlike AdvertisementApiDefinition.postImpression, this call takes no Authorization header
     * parameter and posts to the same path.
     */
    @POST("/rider/api/v1/media-campaigns/campaigns/impressions")
    fun postImpression(
        @Body advertisementImpression: AdvertisementImpressionModel
    ): Completable
}
