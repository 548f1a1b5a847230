/*
 * Declares one Retrofit call that posts an ad impression with an Authorization header supplied by
 * the caller.
 */
package com.cydaza.rider.data.ads

import app.advertisement.AdvertisementImpressionApiModel as AdvertisementImpressionModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AdvertisementApiDefinition {

    @POST("/rider/api/v1/media-campaigns/campaigns/impressions")
    fun postImpression(
        @Header("Authorization") auth: String?,
        @Body advertisementImpression: AdvertisementImpressionModel
    ): Completable
}
