/*
 * Reads and changes journey state on the rider-cp API: the state of one journey, the list of
 * active journey states, and PUTs of an action onto a journey.
 */
package com.cydaza.rider.data.state

import app.rider.state.ActiveStatesApiModel
import app.rider.state.StateApiModel
import app.rider.state.WaitApiModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RHStateApiDefinition {
    @GET("/rider-cp/api/v3/journeys/{journeyId}/state")
    fun getState(
        @Path("journeyId") journeyId: String
    ): Observable<RiderResponse<StateApiModel>>

    /**
     * Sends the flag as the include_guest_rider_journeys query parameter.
     */
    @GET("/rider-cp/api/v3/states/active")
    fun getActiveJourneyStates(
        @Query("include_guest_rider_journeys") includeRalnoRioJourneys: Boolean
    ): Observable<RiderResponse<ActiveStatesApiModel>>

    /**
     * action fills a path segment, so one template serves every action; no body is sent.
     */
    @PUT("/rider-cp/api/v2/journeys/{journeyId}/{action}")
    fun update(
            @Path("journeyId") journeyId: String,
            @Path("action") action: String
    ): Completable

    /**
     * Same URL template as update, but with a WaitApiModel body.
     */
    @PUT("/rider-cp/api/v2/journeys/{journeyId}/{action}")
    fun updateKeepSearching(
            @Path("journeyId") journeyId: String,
            @Path("action") action: String,
            @Body waitSeconds: WaitApiModel
    ): Completable
}
