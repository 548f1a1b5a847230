/*
 * Runs the action by posting a DeprecationNotification event to the auth event stream.
 */
package notifications3

import auth.events.AuthEvent
import auth.events.AuthEventStream

class ClearNotificationsAction(private val notificationCenter: AuthEventStream) : Action2 {

    override operator fun invoke() {
        notificationCenter.post(AuthEvent.DeprecationNotification)
    }
}
