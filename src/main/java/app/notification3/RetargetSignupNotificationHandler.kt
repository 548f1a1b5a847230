/*
 * Turns incoming Firebase push messages into retarget-signup notifications posted on a dedicated
 * channel. handle parses the message data into an API model and converts it; a non-null result
 * makes handle return true even if posting is then suppressed. Posting goes through showIfAllowed,
 * which runs the block only when isApplicationActive() is false. postNotification then creates the
 * channel, builds a deep-link notification and notifies under an id derived from the deeplink. The
 * NotificationManager is looked up from the app context on first use and reused afterwards.
 */
package app.notification3

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.PushHandler
import app.validation.Validatable
import com.google.firebase.messaging.RemoteMessage
import notifications2.configureDeepLinkNotification
import notifications2.createChannel
import notifications2.UserJourneyManager

class RetargetSignupNotificationHandler(
    private val appContext: Context,
    priority: Int,
    private val notificationUserRequirements: UserJourneyManager,
    private val appStatus: Validatable,
) : PushHandler {

    /**
     * Exposes the constructor value unchanged to satisfy PushHandler.
     */
    override val priority: Int = priority
    override val tag: String = "Acme"

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        // A null model here means the event text lacked "retarget", and handle returns false
        // without touching the notification manager.
        RetargetSignupPushNotificationApiModel.create(remoteMessage.data).toNotificationModel()?.let {
            showIfAllowed { showNotification(it) }
            return true
        } ?: run {
            return false
        }
    }

    /**
     * The system service lookup is deferred until the first notification is posted, and that one
     * instance serves every later call.
     */
    private val notificationManager: NotificationManager by lazy {
        createNotificationManager()
    }

    private fun notificationManagerService(): NotificationManager {
        return notificationManager
    }

    private fun createNotificationManager(): NotificationManager {
        return appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A repeated push with the same deeplink yields the same id, so notify replaces the earlier
     * notification instead of adding a second one.
     */
    private fun notificationId(notification: RetargetSignupPushNotification): Int {
        return notification.deeplink.hashCode()
    }

    private fun cancelNotification(notification: RetargetSignupPushNotification) {
        notificationManagerService().cancel(notificationId(notification))
    }

    private fun postNotification(notificationModel: RetargetSignupPushNotification) {
        val channelId = "cydaza_rider_retarget_signup"
        val channelName = "Acme Rider Retarget Signup"
        // The channel helper receives a background flag derived from appStatus rather than the
        // journey check used by showIfAllowed.
        notificationManagerService().createChannel(appContext, channelId, channelName, isAppInBackground())
        // Below Android O, any existing notification with this id is cancelled before being posted
        // again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification(notificationModel)
        }
        with(NotificationCompat.Builder(appContext, channelId)) {
            configureDeepLinkNotification(
                title = notificationModel.title,
                message = notificationModel.body,
                actionRequestCode = 34152,
                deepLink = notificationModel.deeplink
            )
            // Auto-cancel dismisses the notification when the user taps it.
            setAutoCancel(true)
            notificationManagerService().notify(notificationId(notificationModel), build())
        }
    }

    /**
     * The app counts as backgrounded whenever appStatus reports itself invalid.
     */
    private fun isAppInBackground() = appStatus.isValid().not()

    /**
     * Runs the block only when isApplicationActive() returns false.
     */
    private fun showIfAllowed(showNotificationBlock: () -> Unit) {
        if (areNotificationsAllowed().not()) {
            showNotificationBlock()
        }
    }

    /**
     * showIfAllowed negates this value, so a true result blocks posting.
     */
    private fun areNotificationsAllowed() = notificationUserRequirements.isApplicationActive()

    private fun showNotification(notification: RetargetSignupPushNotification) = postNotification(notification)

    companion object {
    }
}
