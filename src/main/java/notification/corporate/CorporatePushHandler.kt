/*
 * Handles a push message by parsing its data into a CorporateLinkedAccountPushNotification,
 * checking the user through UserJourneyManager, and publishing it when all checks pass. The
 * Boolean result tells the caller whether this handler took the message.
 */
package notification.corporate

import app.notification4.NotificationPublisher
import app.push.PushHandler
import com.google.firebase.messaging.RemoteMessage
import notifications2.UserJourneyManager

class CorporatePushHandler(
    override val priority: Int,
    private val notificationUpdateEmitter: NotificationPublisher,
    private val notificationUserRequirements: UserJourneyManager,
) : PushHandler {
    override fun handle(remoteMessage: RemoteMessage): Boolean {
        with(remoteMessage.data) {
            val push = CorporateLinkedAccountPushNotification.parse(this)
            // The checks short-circuit left to right, so restoreSession is called only for a
            // parsed push whose userId is the current user.
            if (push == null || !isUserEligible(push.userId) || !isUserIdentifierValid(push.userId)) {
                // Unable to process the notification
                return false
            }
            notificationUpdateEmitter.publish(push)
        }

        return true
    }

    private fun isUserEligible(userId: String): Boolean {
        return notificationUserRequirements.isCurrentUser(userId)
    }

    private fun isUserIdentifierValid(userIdentifier: String): Boolean {
        return notificationUserRequirements.restoreSession(userIdentifier)
    }

    override val tag: String
        get() = source

    /**
     * tag is a getter with no backing field, so it reads source at call time, after construction
     * has set it.
     */
    private val source = "Acme"
}
