/*
 * Maps "/corporate_login" to the corporate login destination, starting authentication at the
 * corporate flow step with the deep link as entry source. The first "email" query value, or null
 * when absent, prefills the state, and keepBackStack = false is passed with it.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import authenticator.AuthenticatorViewState
import authenticator.OnboardingEntry
import authenticator.OnboardingStep

open class CorporateLoginLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/corporate_login" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.CORPORATE_LOGIN,
                data = AuthenticatorViewState(
                    firstStep = OnboardingStep.CORPORATE_FLOW,
                    source = OnboardingEntry.DEEPLINK,
                    email = uri.getQueryParameters("email").firstOrNull()
                ),
                keepBackStack = false
            )
            else -> null
        }
}
