/*
 * Push handler for price-drop messages. handle parses the data map into a model, rejects unrelated
 * or unparsable payloads and users whose session cannot be restored, then shows the notification
 * if the app is in the foreground or the user is the current one. Each user gets one notification
 * id, taken from the userId hash, so a newer drop for the same user replaces the older
 * notification. The channel is created on every show, with high priority only while the app is in
 * the background.
 */
package app.pricedrop3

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

class PriceDropNotifier(
    private val appContext: Context,
    override val priority: Int,
    private val notificationUserRequirements: UserJourneyManager,
    private val appStatus: Validatable,
) : PushHandler {
    override val tag: String = APP_NAME

    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Both helpers read the same flag, so the result is always one or the other.
     */
    private fun isAppForeground(): Boolean = appStatus.isValid()

    private fun isAppBackground(): Boolean = !appStatus.isValid()

    private fun isUserAllowed(userId: String): Boolean =
        notificationUserRequirements.isCurrentUser(userId)

    private fun isUserIdentified(userIdentifier: String): Boolean =
        notificationUserRequirements.restoreSession(userIdentifier)

    /**
     * false means the message was not taken. true is returned even when nothing is shown, e.g.
     * when the user is not allowed or the URL cannot be built.
     */
    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        val notification =
            PriceDropResultPushNotificationApiModel.parsePayload(data)?.toNotificationModel() ?: return false

        if (!isUserIdentified(notification.userId)) return false

        showNotificationIfAllowed(notification.userId) {
            showPriceDropNotification(notification)
        }

        return true
    }

    fun cancelNotification(notification: PriceDropNotificationModel) {
        notificationManager.cancel(notification.notificationId)
    }

    /**
     * Equal userIds always map to the same id, so notify replaces the earlier notification and
     * cancelNotification removes it.
     */
    val PriceDropNotificationModel.notificationId: Int
        get() = userId.hashCode()

    fun showPriceDropNotification(notificationModel: PriceDropNotificationModel) {
        // Fewer than two stops means silent skip: nothing is posted, and handle has already
        // committed to returning true.
        val checkoutUrl = try {
            notificationModel.buildCheckoutUrl()
        } catch (e: IllegalArgumentException) {
            return
        }
        notificationManager.createChannel(
            context = appContext,
            channelId = PRICE_DROP_CHANNEL_ID,
            channelName = PRICE_DROP_CHANNEL_NAME,
            isPriorityHigh = isAppBackground(),
        )

        // Below API O the existing notification with this id is cancelled before the new one is
        // posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification(notificationModel)
        }

        val builder = NotificationCompat.Builder(appContext, PRICE_DROP_CHANNEL_ID)
        builder.configureDeepLinkNotification(
            notificationModel.title,
            notificationModel.message,
            12345,
            checkoutUrl,
        )
        val finalNotification = builder.setAutoCancel(true).build()

        notificationManager.notify(notificationModel.notificationId, finalNotification)
    }

    fun showNotificationIfAllowed(
        userId: String,
        showNotificationBlock: () -> Unit,
    ) {
        // In the foreground the block runs without the user check; in the background it runs only
        // for the current user.
        if (isAppForeground()) {
            showNotificationBlock()
        } else if (isUserAllowed(userId)) {
            showNotificationBlock()
        }
    }

    companion object {
        private const val APP_NAME = "Acme"
        private const val PRICE_DROP_CHANNEL_ID = "cydaza_rider_price_drop"
        private const val PRICE_DROP_CHANNEL_NAME = "Acme Rider Price Drop"
    }
}
