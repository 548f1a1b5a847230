/*
 * Retrofit interface with one GET call that fetches a meeting point's instructions by id, returned
 * as an RxJava Single wrapping a RiderResponse.
 */
package com.cydaza.rider.hubs.data

import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single as ApiCall
import http.response.RiderResponse as ApiResponse
import meetingpoint2.MeetingPointInstructionsApiModel as MeetingPointInstructions

interface MeetingPointApiDefinition {

    @GET("/rider/api/v2/hubs/meeting_points/{meeting_point_id}")
    fun getMeetingPointInstructions(
        @Path("meeting_point_id") meetingPointId: String
    ): ApiCall<ApiResponse<MeetingPointInstructions>>
}
