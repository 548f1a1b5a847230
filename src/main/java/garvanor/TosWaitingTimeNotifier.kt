/*
 * Handles incoming push messages for the waiting-time case. It parses the message data into a
 * notification, checks the user, and then posts a system notification with a deep link on a
 * dedicated channel. handle returns true once it has claimed the message, even if showing is later
 * skipped. Each post creates the channel, cancels an earlier copy on pre-O devices, and then
 * notifies under an id derived from the user and the event.
 */
package garvanor

import android.content.Context
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.PushHandler
import app.validation.Validatable
import com.google.firebase.messaging.RemoteMessage
import notifications2.configureDeepLinkNotification
import notifications2.createChannel
import notifications2.UserJourneyManager

class TosWaitingTimeNotifier(
    private val context: Context,
    override val priority: Int,
    private val requirements: UserJourneyManager,
    private val appStatus: Validatable,
) : PushHandler {

    private val name: String = "Ridely"

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val notification =
                TosWaitingTimeFinishedPushNotificationApiModel
                    .fromPayload(remoteMessage.data)
                    .toNotification()

        // The message is claimed only when the payload is a cooldown event and restoreSession
        // accepts the user id; otherwise handle returns false.
        return if (notification != null && hasValidUser(notification.userId)) {
            showIfAllowed(notification.userId) { postNotification(notification) }
            true
        } else {
            false
        }
    }

    override val tag get() = name

    private fun hasValidUser(userIdentifier: String) = requirements.restoreSession(userIdentifier)

    /**
     * In the foreground the block always runs. In the background it runs only for the current
     * user, so a claimed message may show nothing.
     */
    private fun showIfAllowed(userId: String, showNotificationBlock: () -> Unit) {
        if (isAppInForeground()) {
            showNotificationBlock()
        } else if (isEligibleUser(userId)) {
            showNotificationBlock()
        }
    }

    private fun isEligibleUser(userId: String) = requirements.isCurrentUser(userId)

    /**
     * Looked up from the context on first use and reused after that.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @JvmName("notificationManagerOf")
    private fun getNotificationManager(): NotificationManager {
        return notificationManager
    }

    private fun isAppInForeground() = appStatus.isValid()

    private fun isAppInBackground() = !isAppInForeground()

    fun postNotification(notificationModel: TosWaitingTimeFinishedPushNotification) {
        // Runs on every post; the last argument tells createChannel whether the app is currently
        // in the background.
        getNotificationManager().createChannel(
            context,
            TOS_NOTIFICATION_CHANNEL,
            TOS_NOTIFICATION_DESCRIPTION,
            isAppInBackground(),
        )

        /**
         * Before SDK 26 an already shown notification is cancelled first so that it can be
         * posted again.
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification(notificationModel)
        }

        val builder =
            NotificationCompat.Builder(context, TOS_NOTIFICATION_CHANNEL).apply {
                // The action request code is the same fixed constant for every notification, while
                // the id posted below varies by user and event.
                configureDeepLinkNotification(
                    title = notificationModel.getTitle(),
                    message = notificationModel.getBody(),
                    actionRequestCode = notificationId,
                    deepLink = notificationModel.getDeepLink(),
                )
            }

        val notification = builder.setAutoCancel(true).build()
        getNotificationManager().notify(getNotificationId(notificationModel), notification)
    }

    fun cancelNotification(event: TosWaitingTimeFinishedPushNotification) {
        getNotificationManager().cancel(getNotificationId(event))
    }

    /**
     * Hashes the user id joined to the event. For example, user "42" with event
     * "tos_cooldown_finished" hashes "42tos_cooldown_finished". A repeat of the same pair reuses
     * the id and replaces the earlier notification.
     */
    fun getNotificationId(notificationModel: TosWaitingTimeFinishedPushNotification) =
        (notificationModel.userId + notificationModel.getEvent()).hashCode()

    companion object TosWaitingTimeNotifierCompanion {
        private const val TOS_NOTIFICATION_CHANNEL =
            "ridely_rider_tos_waiting_time_finished"

        private const val TOS_NOTIFICATION_DESCRIPTION =
            "Ridely Rider TOS waiting time finished"

        private const val notificationId: Int = 23415

    }
}
