/*
 * Turns the exact path /profile into either the profile destination or the airline loyalty
 * destination. The choice depends on the open_loyalty parameter, and any other path gives null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.presentation.profile.ProfileViewParams
import com.cydaza.rider.presentation.profile.ProfileViewParams.ProfileSource

open class ProfileDeeplinkHandler : DeepLinkParser(), DeeplinkHandler {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            uri.path == "/profile" -> {
                // Only the exact string "true" counts. "TRUE" or "1" opens the plain profile with
                // source UNKNOWN, while "true" selects AIRLINE_LOYALTY with source LOYALTY.
                val openLoyaltyAsked = uri.getQueryParameter("open_loyalty") == "true"
                AppLinkViewState.AppLinkDestinationViewState(
                    if (openLoyaltyAsked) AppLinkDestination.AIRLINE_LOYALTY else AppLinkDestination.PROFILE,
                    ProfileViewParams(openLoyaltyAsked, if (openLoyaltyAsked) ProfileSource.LOYALTY else ProfileSource.UNKNOWN)
                )
            }

            else -> null
        }
    }

    companion object
}
