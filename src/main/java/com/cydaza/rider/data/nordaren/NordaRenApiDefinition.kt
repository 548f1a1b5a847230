/*
 * Declares a Retrofit call that posts a deep-link campaign body and completes without a response
 * value.
 */
package com.cydaza.rider.data.nordaren

import app.nordaren.DeepLinkCampaignBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface NordaRenApiDefinition {

    @POST ("/api/external_campaigns")
    fun postDeepLinkCampaign(@Body nordaRenApiModel: DeepLinkCampaignBody): Completable
}
