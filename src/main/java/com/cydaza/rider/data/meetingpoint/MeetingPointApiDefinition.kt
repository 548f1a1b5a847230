/*
 * Fetches instructions for a single meeting point as a Single. The id fills the meeting_point_id
 * path segment, and the model arrives wrapped in RiderResponse.
 */
package com.cydaza.rider.data.meetingpoint

import meetingpoint2.MeetingPointInstructionsApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single as a0_2

interface MeetingPointApiDefinition {
    @GET("/rider/api/v2/hubs/meeting_points/{meeting_point_id}")
    fun getMeetingPointInstructions(
        @Path(value = "meeting_point_id") meetingPointId: String
    ): a0_2<RiderResponse<MeetingPointInstructionsApiModel>>
}
