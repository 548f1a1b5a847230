/*
 * Turns /push_retargeting into the login flow, but only when there is no current session;
 * signed-in users get null. When both cc and phone_number are present, onboarding starts at the
 * mobile step. Otherwise it starts at the welcome view.
 */
package app.deeplink2

import android.net.Uri
import account.UserProfileGateway
import applink.AppLinkDestination
import applink.AppLinkViewState
import authenticator.AuthenticatorViewState
import authenticator.OnboardingEntry
import authenticator.OnboardingStep

class PushRetargetingDeeplinkHandler(
    private val getSessions: UserProfileGateway
) : DeepLinkParser() {

    override fun parseLink(uri: Uri): AppLinkViewState? {
        return when {
            uri.path == "/push_retargeting" -> {
                // The session is read at parse time, so the same link gives different results
                // before and after login.
                if (getSessions.session == null) {
                    val cc = uri.getQueryParameter("cc")
                    val phoneNumber = uri.getQueryParameter("phone_number")
                    // Both values are needed for MOBILE_FLOW. If only one is given, the flow
                    // starts at the welcome view, yet that value is still passed on below.
                    val onboardingStep =
                        if (cc != null && phoneNumber != null) {
                            OnboardingStep.MOBILE_FLOW
                        } else {
                            OnboardingStep.WELCOME_VIEW
                        }
                    // The destination is the login flow itself, so it is flagged as not needing a
                    // login.
                    AppLinkViewState.AppLinkDestinationViewState(
                        AppLinkDestination.CYDAZA_LOGIN,
                        AuthenticatorViewState(
                            onboardingStep,
                            OnboardingEntry.DEEPLINK,
                            cc = cc,
                            phoneNumber = phoneNumber
                        ),
                        loginNeeded = false
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }

    companion object
}
