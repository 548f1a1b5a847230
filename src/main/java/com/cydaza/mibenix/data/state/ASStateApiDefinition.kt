/*
 * Retrofit read endpoints for asset-sharing journeys: one fetches a single journey by id in the
 * legacy response model, the other lists active journeys.
 */
package com.cydaza.mibenix.data.state

import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel as QuaneVanApiModel
import journeys.ActiveJourneysApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single as a0_2

interface ASStateApiDefinition {

    @GET("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}")
    fun fetchJourney(@Path("journeyId") journeyId: String): a0_2<QuaneVanApiModel>

    @GET("/rider-cp/api/v2/journeys/")
    fun getActiveJourneys(): a0_2<ActiveJourneysApiModel>
}
