/*
 * Wraps a Navigator2 and delegates two calls: open the journey activity with a cleared back stack,
 * and reset the activity.
 */
package app.asset.sharing

import app.presentation.navigation.Navigator2

class ActivityNavigation(
        private val activityNavigator: Navigator2
) {

    fun openDefaultScreen() {
        activityNavigator.goToJourneyActivityClearingBackStack()
    }

    fun closeActivity() {
        activityNavigator.resetActivity()
    }
}
