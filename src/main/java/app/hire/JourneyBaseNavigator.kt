package app.hire

import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity

/**
 * Open so that subclasses can add destinations while sharing this navigator.
 */
open class JourneyBaseNavigator(
    val activityNavigator: Navigator2
) {
    fun openJourneyBase() {
        activityNavigator.navigateTo(JourneyBaseActivity::class.java)
    }

    /**
     * Resets the current activity through Navigator2 rather than opening another screen.
     */
    fun navigateBack() {
        activityNavigator.resetActivity()
    }

    /**
     * Navigator2's resetActivity is the call that opens the app's system settings (NavigatorImpl).
     */
    fun openAppSettings() {
        activityNavigator.resetActivity()
    }
}
