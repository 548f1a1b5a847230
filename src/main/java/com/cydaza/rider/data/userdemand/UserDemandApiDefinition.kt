/*
 * Fetches an estimated user demand for a point and start time, wrapped in RiderResponse.
 */
package com.cydaza.rider.data.userdemand

import app.geo.Coordinates
import demand.api.EstimatedUserDemandInformationApiModel as UserDemandEstimationApiModel
import http.response.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface UserDemandApiDefinition {

    /**
     * time is passed as a raw string in start_at; no formatting happens here.
     */
    @GET("/rider/api/v1/estimated_demand")
    fun getEstimation(
        @Query("loc") point: Coordinates,
        @Query("start_at") time: String
    ): Observable<RiderResponse<UserDemandEstimationApiModel>>
}
