/*
 * Maps the exact path "/new_user_onboarding" to the new-user onboarding destination, attaching an
 * onboarding state whose destination is WELCOME; any other path returns null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import onboarding2.Destination
import onboarding2.OnboardingViewState

class NewUserOnboardingLinkParser : DeepLinkParser() {

    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {

        return when (uri.path) {
            "/new_user_onboarding" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.NEW_USER_ONBOARDING,
                data = OnboardingViewState(Destination.WELCOME)
            )
            else -> null
        }
    }

    companion object
}
