/*
 * Turns an incoming push's data map into a DocumentValidationNotification through
 * DocumentValidationPushPayload. The notifier acts only when the event names a document validation
 * and the user passes both UserJourneyManager checks. It then shows a system notification and
 * publishes the same object to the NotificationPublisher. Showing makes sure the documents channel
 * exists, with high priority when appStatus is not valid. It posts under an id derived from user
 * id and event, so a later push with the same pair reuses that id.
 */
package app.notification.documents

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.documents.NotificationBuilderUtils.configureNotification
import app.notification4.NotificationPublisher
import app.push.PushHandler
import app.validation.Validatable
import com.google.firebase.messaging.RemoteMessage
import notifications2.createChannel
import notifications2.UserJourneyManager

/**
 * Handles the reception of single push messages through the [handle] callback.
 * Depending on the context parameters a push is considered valid or not and
 * gets notified to a [NotificationPublisher] if relevant. */
class DocumentValidationNotifier(
    private val appContext: Context,
    override val priority: Int,
    private val notificationUserRequirements: UserJourneyManager,
    private val appStatus: Validatable,
    private val notificationUpdateEmitter: NotificationPublisher
) : PushHandler {
    override val tag: String = "Ridego"

    /**
     * Lazy, so the system service is looked up only on the first show or cancel.
     */
    private val notificationManager: NotificationManager by lazy { createNotificationManager() }

    private fun createNotificationManager() =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns whether the specified unique user is enabled.
     */
    private fun isUserEnabled(userId: String) = notificationUserRequirements.isCurrentUser(userId)

    private fun isUserVisible(userIdentifier: String) = notificationUserRequirements.restoreSession(userIdentifier)

    /**
     * Returns whether the app is considered to be in the background or not.
     */
    fun isAppInBackground(): Boolean = !appStatus.isValid()

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val messageData = remoteMessage.data
        val push = DocumentValidationPushPayload.fromPayload(messageData).toNotification()

        // The && chain short-circuits: restoreSession is called only for a non-null push whose
        // user isCurrentUser accepts.
        return if (push != null && isUserEnabled(push.userId) && isUserVisible(push.userId)) {
            showNotification(push)
            // Publishing happens only after the system notification has been posted, and true is
            // returned only on this path.
            notificationUpdateEmitter.publish(push)
            true
        } else {
            false
        }
    }

    fun cancelNotification(notification: DocumentValidationNotification) {
        notificationManager.cancel(notificationId(notification))
    }

    /**
     * Example: userId "42" and event "document_validation_ok" hash the string
     * "42document_validation_ok", so any push repeating that pair gets the same id.
     */
    fun notificationId(notification: DocumentValidationNotification) = (notification.userId + notification.event).hashCode()

    fun showNotification(notification: DocumentValidationNotification) {
        notificationManager.createChannel(
            context = appContext, channelId = DOCUMENTS_CHANNEL_ID, channelName = DOCUMENTS_CHANNEL_NAME,
            isPriorityHigh = isAppInBackground()
        )

        // Before Android O, any notification already shown under this id is cancelled before the
        // new one is posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification(notification)
        }

        // The builder targets the channel ensured above, and the same id becomes the request code
        // of its content PendingIntent.
        val notificationBuilder = NotificationCompat.Builder(appContext, DOCUMENTS_CHANNEL_ID)
            .configureNotification(notificationId(notification), notification.title, notification.body)

        notificationManager.notify(
            notificationId(notification),
            notificationBuilder.build()
        )
    }

    companion object {
        private const val DOCUMENTS_CHANNEL_ID = "cydaza_rider_documents"
        private const val DOCUMENTS_CHANNEL_NAME = "Ridego Rider Documents"
    }
}
