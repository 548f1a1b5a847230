/*
 * Handles authentication navigation in two ways. Onboarding, payment signup and the authenticator
 * screen are sent to the app link router as AppLinkState objects. Phone number update and back
 * navigation call the activity navigator directly.
 */
package authenticator

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import app.applink.AppLinkLoader
import app.applink.AppLinkState
import app.applink2.AppLinkRouter
import app.presentation.navigation.Navigator2

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity

@StabilityInferred(parameters = 1)
class AuthNavigator(
    private val activityNavigator: Navigator2,
    private val appRouter: AppLinkRouter,
    private val appLinkStateLoader: AppLinkLoader
) {
    fun openNewUserOnboarding() {
        appRouter.handleAppLinkState(AppLinkState(Uri.parse("rideapp:///new_user_onboarding")))
    }

    fun openPaymentOptionsSignup() {
        appRouter.handleAppLinkState(AppLinkState(Uri.parse("rideapp:///payment_options/signup")))
    }

    fun openAuthenticator() {
        // The URI comes from the loader's entry for AuthenticatorActivity; when load returns null,
        // the state is built with a null URI.
        appRouter.handleAppLinkState(
            AppLinkState(appLinkStateLoader.load(AuthenticatorActivity::class)?.uri)
        )
    }

    fun openUpdatePhoneNumber(countryCode: String, phoneNumber: String) {
        // The country code and number travel as extras built by
        // UpdatePhoneNumberActivity.createArguments.
        activityNavigator.navigateWithExtrasAndFinish(
            UpdatePhoneNumberActivity::class.java,
            UpdatePhoneNumberActivity.createArguments(countryCode, phoneNumber)
        )
    }

    fun goBack() {
        activityNavigator.goBack()
    }
}
