/*
 * Opens MeetingPointActivity for one meeting point. It builds the arguments from the point's id
 * and the source step's value, then passes them through the activity navigator.
 */
package app.galmetra

import app.presentation.navigation.Navigator2
import banner2.MeetingPointListener
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity

class MeetingPointNavigator(private val activityNavigator: Navigator2) : MeetingPointListener {

    override fun openMeetingPoint(meetingPointId: String, source: JourneyStep) {
        val bundle = MeetingPointActivity.buildArguments(meetingPointId, source.value)
        activityNavigator.navigateWithExtrasTo(MeetingPointActivity::class.java, bundle)
    }
}
