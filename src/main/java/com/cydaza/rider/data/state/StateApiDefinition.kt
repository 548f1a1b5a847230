/*
 * Retrofit endpoints for reading journey state and pushing state changes; reads yield
 * RiderResponse-wrapped Observables, writes yield Completables that carry no body.
 */
package com.cydaza.rider.data.state

import com.cydaza.rider.data.RiderResponse
import app.rider.state.ActiveStatesApiModel as ActiveStates
import app.rider.state.StateApiModel
import app.rider.state.WaitApiModel as StateUpdateDataApiModel
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface StateApiDefinition {

    @GET("/rider-cp/api/v2/journeys/{journeyId}/state")
    fun getState(@Path(value = "journeyId") journeyId: String): Observable<RiderResponse<StateApiModel>>

    @GET("/rider-cp/api/v2/states/active")
    fun getActiveJourneyStates(): Observable<RiderResponse<ActiveStates>>

    /**
     * The action string fills a path segment, so one method serves every transition.
     */
    @PUT("/rider-cp/api/v2/journeys/{journeyId}/{action}")
    fun update(@Path(value = "journeyId") journeyId: String, @Path(value = "action") action: String): Completable

    /**
     * Same URL as update, plus a request body carrying the wait time.
     */
    @PUT("/rider-cp/api/v2/journeys/{journeyId}/{action}")
    fun updateKeepSearching(@Path(value = "journeyId") journeyId: String,
                            @Path(value = "action") action: String,
                            @Body waitSeconds: StateUpdateDataApiModel): Completable
}
