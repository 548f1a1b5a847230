/*
 * Handles only the exact path "/work_profile/creation", opening the work profile screen with a
 * bundle whose createWorkProfile flag is true. Other paths return null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity

class WorkProfileDeepLinkHandler : DeepLinkParser() {
	override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
		return when (uri.path) {
			"/work_profile/creation" ->
				AppLinkDestinationViewState(
					destination = AppLinkDestination.WORK_PROFILE,
					extras = WorkProfileActivity.createBundle(createWorkProfile = true)
				)
			else -> null
		}
	}

	companion object
}
