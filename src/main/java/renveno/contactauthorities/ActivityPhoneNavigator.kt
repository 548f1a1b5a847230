/*
 * Implements dialing by handing the phone number to the activity navigator's call dialer.
 */
package renveno.contactauthorities

import app.presentation.navigation.Navigator2

internal class ActivityPhoneNavigator(
  private val activityNavigator: Navigator2,
) : PhoneNavigator {
  override fun dial(phone: String) {
    activityNavigator.openCallDialer(phone)
  }
}
