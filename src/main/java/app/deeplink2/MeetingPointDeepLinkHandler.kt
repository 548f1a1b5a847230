/*
 * Maps "/hub_instructions" links to the meeting point instructions screen. It passes the meeting
 * point id and the post-checkout journey step as arguments.
 */
package app.deeplink2

import android.net.Uri
import app.galmetra.JourneyStep
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity

open class MeetingPointDeepLinkHandler : DeepLinkParser(){

	override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
		// The id is checked before the path, so any link lacking meeting_point_id returns null
		// whatever its path.
		val meetingPointId = uri.getQueryParameter("meeting_point_id") ?: return null
		return when (uri.path) {
			"/hub_instructions" -> AppLinkDestinationViewState(
				destination = AppLinkDestination.MEETING_POINT_INSTRUCTIONS,
				extras = MeetingPointActivity.buildArguments(
					meetingPointId,
					JourneyStep.PostCheckout.value,
				)
			)
			else -> null
		}
	}

	companion object
}
