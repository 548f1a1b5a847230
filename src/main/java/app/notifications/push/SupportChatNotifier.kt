/*
 * Turns an incoming push into a support-chat notification that deep-links back into the chat.
 * handle builds the notification, sets up the channel and then posts the notification under the
 * push id. Because of that, a later push with the same id replaces the earlier notification rather
 * than adding another one.
 */
package app.notifications.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import notifications2.configureDeepLinkNotification
import notifications2.createChannel

class SupportChatNotifier(private val context: Context) : PushHandler {

    /**
     * The system service is looked up lazily on the first call to handle and then reused.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun handle(pushData: PushData) {
        val builder = NotificationCompat.Builder(context, SUPPORT_CHAT_CHANNEL_ID)

        // Title and message are resolved to text using this notifier's context before the builder
        // is configured.
        builder.configureDeepLinkNotification(
            pushData.title.resolve(context),
            pushData.message.resolve(context),
            42,
            "example:///support-chat?resume_last_session=true",
        )
        builder.setGroup(SUPPORT_CHAT_NOTIFICATION_GROUP_KEY)
        // The notification is marked as the summary of its group, and auto-cancel dismisses it
        // once the user taps it.
        builder.setGroupSummary(true)
        val notification = builder.setAutoCancel(true).build()

        with(notificationManager) {
            // Channel setup comes before notify because, on Android 8 and later, a notification
            // posted to a channel that does not exist is not shown.
            createChannel(
                context = context,
                channelId = SUPPORT_CHAT_CHANNEL_ID,
                channelName = "Example Rider Support",
            )

            notify(pushData.id, notification)
        }
    }

    private companion object {

        const val SUPPORT_CHAT_CHANNEL_ID = "cydaza_rider_support"

        const val SUPPORT_CHAT_NOTIFICATION_GROUP_KEY = "SUPPORT_CHAT_NOTIFICATION_GROUP_KEY"
    }
}
