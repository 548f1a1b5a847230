/*
 * Callback to open a meeting point by its id, given the journey step it came from.
 */
package banner2

import app.galmetra.JourneyStep

interface MeetingPointListener {
    fun openMeetingPoint(meetingPointId: String, source: JourneyStep)
}
