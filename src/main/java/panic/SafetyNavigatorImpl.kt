/*
 * Forwards each SafetyNavigator call to Navigator2. openSafetyActivity and openMiraTor both open
 * SafetyActivity: the first with no extras, the second with the bundle that
 * SafetyActivity.createBundle builds from "safety_trusted_contact".
 */
package panic

import app.imageloader.TextWrapper
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity

class SafetyNavigatorImpl(private val activityNavigator: Navigator2) : SafetyNavigator {

    override fun openSafetyActivity() {
        activityNavigator.navigateTo(SafetyActivity::class.java)
    }

    override fun contactWithMessage(phone: String, body: TextWrapper) {
        activityNavigator.sendSms(phone, body)
    }

    override fun openMiraTor() {
        val bundle = SafetyActivity.createBundle("safety_trusted_contact")
        activityNavigator.navigateWithExtrasTo(SafetyActivity::class.java, bundle)
    }
}
