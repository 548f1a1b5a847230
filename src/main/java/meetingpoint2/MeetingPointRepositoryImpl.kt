/*
 * Fetches a meeting point by id from the service and maps the single response it emits to the
 * domain MeetingPoint.
 */
package meetingpoint2

import com.cydaza.rider.data.meetingpoint.MeetingPointApiDefinition
import http.response.RiderResponse
import io.reactivex.Single
import meetingpoint.MeetingPoint
import meetingpoint.MeetingPointApi

class MeetingPointRepositoryImpl(private val meetingPointService: MeetingPointApiDefinition): MeetingPointApi {

    private fun toInstructions(response: RiderResponse<*>): MeetingPoint {
        // The model is cast without a type check, so a model of any other type throws
        // ClassCastException within map, and RxJava delivers it to the subscriber as an error.
        return (response.model as MeetingPointInstructionsApiModel).toDomain()
    }

    override fun getMeetingPoint(meetingPointId: String): Single<MeetingPoint> {
        return meetingPointService.getMeetingPointInstructions(meetingPointId)
            .map { toInstructions(it) }
    }
}
