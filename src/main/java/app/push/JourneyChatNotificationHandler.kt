/*
 * Handles chat pushes whose click_action is open-hermes, choosing between posting a local
 * notification and passing the data to the Hermes chat client. A notification is posted when the
 * app status is valid, the Hermes client is not initialized, the chat room is unknown, or the room
 * has no current user. In that case it first calls cancelChatNotification and then posts a
 * high-priority deep-link notification keyed by the chat id's hash code. In every other case the
 * data goes to ChatClient.handleNotification and the handler returns false.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.validation.Validatable
import app.telnotix.HermesClientProvider
import com.google.firebase.messaging.RemoteMessage
import hermes.client.ChatClient
import app.utils.cancelChatNotification
import notifications2.configureDeepLinkNotification
import notifications2.createChannel

class JourneyChatNotificationHandler(
    private val appContext: Context,
    override val priority: Int,
    private val hermesClientWrapper: HermesClientProvider,
    private val appStatus: Validatable
) : PushHandler {

    companion object {
        private val vibrationPattern = longArrayOf(100, 200, 300, 400)
    }

    override val tag = "Travelo"

    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Resolved on first access; because && and || short-circuit in handle, it is not read when
     * isInitialized returns false.
     */
    val hermes: ChatClient by lazy {
        hermesClientWrapper.getInstance()
    }

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val messageData = remoteMessage.data
        return if (messageData["click_action"] == "open-hermes") {
            // A missing chat_id becomes an empty string, which is then looked up like any other
            // id.
            val chatId = messageData["chat_id"] ?: ""
            val isChatRoomInitialized = hermesClientWrapper.isInitialized() && hermes.getChatRoom(chatId) != null
            when {
                appStatus.isValid() || !isChatRoomInitialized || hermes.getChatRoom(chatId)?.currentUser == null -> {
                    appContext.cancelChatNotification()
                    showChatNotification(messageData)
                }
                else -> {
                    hermes.handleNotification(appContext, messageData)
                    false
                }
            }
        } else false
    }

    fun showChatNotification(messageData: Map<String, String?>): Boolean {
        val chatId = messageData["chat_id"]
        val title = messageData["title"]
        val body = messageData["body"]
        // If any field is missing, nothing is posted and false is returned, so handle also returns
        // false.
        return if (chatId != null && title != null && body != null) {
            val notification = buildNotification(chatId, title, body)
            notificationManager.notify(chatId.hashCode(), notification)
            true
        } else false
    }

    fun buildNotification(chatId: String, title: String, body: String): Notification {
        val channelId = "cydaza_rider_journey_chat"
        val channelName = "Travelo Passenger Journey Chat"
        val isImportant = true
        notificationManager.createChannel(appContext, channelId, channelName, isImportant)
        // Before API 26 the earlier notification with this chatId hash is cancelled first, and
        // notify in showChatNotification reuses the same hash.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelById(chatId)
        }
        // This id goes only to the deep-link builder helper; it is separate from the chatId hash
        // passed to notify.
        val notificationId = 11235
        val uri = "cydaza:///journey/action/callDriver?journeyId=$chatId"
        val builder = NotificationCompat.Builder(appContext, channelId)
        builder.configureDeepLinkNotification(title, body, notificationId, uri)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVibrate(vibrationPattern)
        return builder.setAutoCancel(true).build()
    }

    private fun cancelById(notificationId: String): Unit =
        notificationManager.cancel(notificationId.hashCode())
}
