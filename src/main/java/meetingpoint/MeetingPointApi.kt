/*
 * Declares a call that returns one meeting point by its id as an RxJava Single.
 */
package meetingpoint

import io.reactivex.Single as a0_2

interface MeetingPointApi {

    fun getMeetingPoint(meetingPointId: String): a0_2<MeetingPoint>
}
