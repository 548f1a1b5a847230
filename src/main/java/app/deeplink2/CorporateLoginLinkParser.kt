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
                appLinkDestination = AppLinkDestination.CORPORATE_LOGIN,
                customArgs = AuthenticatorViewState(
                    firstStepDestination = OnboardingStep.CORPORATE_FLOW,
                    onboardingEntry = OnboardingEntry.DEEPLINK,
                    email = uri.getQueryParameters("email").first()
                ),
                isDeeplinkJourneyAction = false
            )
            else -> null
        }
}
