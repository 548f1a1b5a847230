/*
 * Opens the in-app help web page for the signed-in user, and tells a BugBrotherNavigator caller
 * whether that is possible. Both methods depend on getOrCreateCurrentUserGraph returning a user
 * graph. isPermissionGranted is true exactly when that graph exists. navigateNext returns silently
 * when it is null. Otherwise navigateNext builds the help URL for an empty destination and saves
 * an authenticated WebViewState in the user graph's view-state sink. It registers any action and
 * then launches the destination's first activity class. The context must be a RiderApplication
 * instance, because both methods cast it to that type.
 */
package app.presentation.navigation

import android.content.Context
import android.content.Intent
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.permission.BugBrotherNavigator
import app.web.WebViewState
import com.cydaza.rider.RiderApplication

internal class HelpInAppOpener(
    private val context: Context,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
) : BugBrotherNavigator {
    override fun navigateNext() {
        val userComponent = (context as RiderApplication).getOrCreateCurrentUserGraph()
            ?: return
        val url = getHelpInAppUrlUseCase.buildUrl(Destination.EmptyDestination)
        AppLinkDestinationViewState(AppLinkDestination.WEB, WebViewState(url, null, authenticated = true), loginNeeded = true).also { viewState ->
            userComponent.viewStateSink.saveViewState(viewState.destination.stateViewClass, viewState.data!!)
            viewState.action?.also { action -> userComponent.viewActionRegistrar.registerViewAction(action.viewJourneyKey, action) }
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            val intent = Intent(context, viewState.destination.activityClass.first()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (context as RiderApplication).startActivity(intent)
        }
    }

    override fun isPermissionGranted(): Boolean {
        return (context as RiderApplication).getOrCreateCurrentUserGraph() != null
    }
}
