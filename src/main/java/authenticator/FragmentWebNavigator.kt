/*
 * Implements WebNavigator for a screen that hosts fragments. Web pages open PublicWebActivity with
 * arguments built from the URL, and admin opens AdminNoAuthActivity. Going back either pops
 * fragments or leaves the activity, depending on the back stack and the authenticator state's
 * mode.
 */
package authenticator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager

import app.authenticator2.AuthenticatorStateSource
import app.imageloader.popFirstBackStackEntryImmediate
import app.presentation.navigation.Navigator2

import com.cydaza.rider.presentation.admin.AdminNoAuthActivity
import com.cydaza.rider.web.PublicWebActivity
import com.cydaza.rider.web.WebNavigator as WebArgs

@StabilityInferred(parameters = 0)
class FragmentWebNavigator(
    private val fragmentManager: FragmentManager,
    private val activityNavigator: Navigator2,
    private val getAuthenticatorStateUseCase: AuthenticatorStateSource
) : WebNavigator {
    override fun openWebPage(url: String) {
        val bundle = WebArgs.buildArgs(url)
        activityNavigator.navigateWithExtrasTo(PublicWebActivity::class.java, bundle)
    }

    override fun openAdmin() {
        activityNavigator.navigateTo(AdminNoAuthActivity::class.java)
    }

    override fun goBack() {
        val currentState = getAuthenticatorStateUseCase.execute().mode

        val hasContentFragment = currentState != null
        // If the back stack has entries, a non-null mode pops through
        // popFirstBackStackEntryImmediate and a null mode pops only the top entry. If the back
        // stack is empty, the activity navigator goes back instead.
        if (fragmentManager.backStackEntryCount > 0) {
            if (hasContentFragment) {
                fragmentManager.popFirstBackStackEntryImmediate()
            } else {
                fragmentManager.popBackStackImmediate()
            }
        } else {
            activityNavigator.goBack()
        }
    }
}
