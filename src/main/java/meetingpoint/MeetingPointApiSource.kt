/*
 * Implements MeetingPointSource by handing each lookup unchanged to a MeetingPointApi, with no
 * caching, mapping or scheduling added.
 */
package meetingpoint

import io.reactivex.Single as a0_2

class MeetingPointApiSource(private val meetingPointApi: MeetingPointApi) : MeetingPointSource {

    override fun getMeetingPoint(meetingPointId: String): a0_2<MeetingPoint> {
        return meetingPointApi.getMeetingPoint(meetingPointId)
    }
}
