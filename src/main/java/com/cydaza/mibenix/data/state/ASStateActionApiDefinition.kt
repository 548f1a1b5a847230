/*
 * Retrofit endpoints that change asset-sharing journey state. Booking posts a request body and
 * returns the journey model in a RiderResponse, and the two PUT calls apply an action given as a
 * path segment. Both PUT calls return the legacy journey response directly.
 */
package com.cydaza.mibenix.data.state

import app.journey.api.MovoJourneyApiModel as MelvoVelApiModel
import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel as QuaneVanApiModel
import http.response.RiderResponse
import payment.PaymentAssetRequest as BookAnAssetRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single as a0_2

interface ASStateActionApiDefinition {
    @POST("/rider-cp/api/v4/asset_sharing/journeys")
    fun bookAnAsset(@Body bookAnAssetRequest: BookAnAssetRequest): a0_2<RiderResponse<MelvoVelApiModel>>

    /**
     * The action name is the last path segment, so each action maps to its own URL under the
     * journey.
     */
    @PUT("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}/{action}")
    fun performAction(@Path("journeyId") journeyId: String, @Path("action") action: String):
        a0_2<QuaneVanApiModel>

    /**
     * Same URL as performAction, with the extra "transition_error_ack" query parameter carrying
     * the key of a dismissable error being acknowledged.
     */
    @PUT("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}/{action}")
    fun performActionWithAck(
        @Path("journeyId") journeyId: String,
        @Path("action") action: String,
        @Query("transition_error_ack") dismissableAckKey: String
    ): a0_2<QuaneVanApiModel>
}
