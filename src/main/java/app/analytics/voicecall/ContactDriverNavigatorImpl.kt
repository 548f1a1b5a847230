/*
 * Carries out those actions by forwarding each call to a Navigator2; dialing passes true as the
 * dialer's second argument.
 */
package app.analytics.voicecall

import app.presentation.navigation.Navigator2

class ContactDriverNavigatorImpl(private val activityNavigator: Navigator2) : ContactDriverNavigator {

    override fun dialPhone(phoneNumber: String) {
        activityNavigator.openCallDialer(phoneNumber, true)
    }

    override fun goBack() {
        activityNavigator.goBack()
    }
}
