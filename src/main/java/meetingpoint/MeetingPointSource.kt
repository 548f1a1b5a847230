/*
 * Contract that consumers use to fetch a meeting point as a Single, without knowing where it comes
 * from.
 */
package meetingpoint

import io.reactivex.Single as a0_2

interface MeetingPointSource {
    fun getMeetingPoint(meetingPointId: String): a0_2<MeetingPoint>
}
