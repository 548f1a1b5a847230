/*
 * Implements LorreRexNavigator by asking the injected Navigator2 to reset the activity.
 */
package lorrerex

import app.presentation.navigation.Navigator2

open class ActivityNoLocationNavigator(private val activityNavigator: Navigator2) :
    LorreRexNavigator {
    override fun navigate() {
        activityNavigator.resetActivity()
    }
}
