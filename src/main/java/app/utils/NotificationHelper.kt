/*
 * Posts and cancels one chat notification that opens ChatActivity for a room. showChatNotification
 * skips rooms that are already open and builds a PendingIntent carrying the room id and launcher
 * class name. It then makes sure the channel exists and posts under a fixed id, so each new
 * message replaces the previous one. cancelChatNotification removes it by the same id. The icon
 * and accent color come from HermesConfiguration, falling back to default resources.
 */
package app.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.resourceids.DrawableResIds
import app.resourceids.MenuResIds
import app.resourceids.StringResIds
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cydaza.hermes.presentation.chat.ChatActivity
import hermes.client.HermesConfiguration

/**
 * The pattern is shared by the builder and the channel; Android reads it in milliseconds, starting
 * with a delay and then alternating vibrate and pause.
 */
private val vibrationPattern = longArrayOf(100L, 200L, 300L, 400L)

private fun Context.buildChatNotification(
    title: String,
    message: String,
    replyPendingIntent: PendingIntent,
    hermesConfiguration: HermesConfiguration,
): Notification {

    // Priority and vibration here apply below API 26; from 26 on, the channel's settings take
    // effect. The same PendingIntent serves the tap and the reply action.
    val notification = NotificationCompat.Builder(this, CHAT_CHANNEL_ID)
        .setSmallIcon(hermesConfiguration.getSmallIcon())
        .setContentTitle(title)
        .setContentIntent(replyPendingIntent)
        .setContentText(message)
        .setColor(ContextCompat.getColor(this, hermesConfiguration.getAccentColor()))
        .setColorized(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setVibrate(vibrationPattern)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .addAction(0, getString(StringResIds.replyAction), replyPendingIntent)
        .build()

    return notification
}

fun Context.showChatNotification(
    chatRoomId: String,
    message: String,
    title: String,
    hermesConfiguration: HermesConfiguration,
    onPostNotify: () -> Unit,
) {
    // Only notify when this chat room isn't already open
    if (!ChatActivity.isChatOpenFor(chatRoomId)) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the caller may be a non-Activity context.
        val intent = Intent(this, ChatActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("CHAT_ROOM_ID_PARAM", chatRoomId)
            // The extra is null when no launcher activity is configured.
            putExtra("APP_LAUNCHER_CLASS_NAME_PARAM", hermesConfiguration.appLauncherActivity?.name)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // overwrite its extras with the latest room id. FLAG_IMMUTABLE is required from API 31.
        val activityPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        // On API 26 and above the channel must exist before notify, or nothing is shown.
        // Re-creating it with the same id is allowed.
        createChatChannel(hermesConfiguration)
        NotificationManagerCompat.from(this)
            .notify(
                CHAT_NOTIFICATION_ID,
                buildChatNotification(title, message, activityPendingIntent, hermesConfiguration),
            )
        // Runs only after a notification was posted, never when the room was already open.
        onPostNotify()
    }
}

private fun Context.createChatChannel(hermesConfiguration: HermesConfiguration) {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = getString(StringResIds.channelName)
        val descriptionText = getString(StringResIds.channelDescription)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHAT_CHANNEL_ID, name, importance).apply {
            description = descriptionText
            enableLights(true)
            lightColor = ContextCompat.getColor(this@createChatChannel, hermesConfiguration.getAccentColor())
            enableVibration(true)
            // The name is qualified to reach the file-level array, because inside apply the bare
            // name resolves to the channel's own vibrationPattern property.
            vibrationPattern = app.utils.vibrationPattern
        }

        // Register the channel with the system
        val systemNotificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        systemNotificationManager.createNotificationChannel(channel)
    }
}

fun Context.cancelChatNotification() {
    NotificationManagerCompat.from(this).cancel(CHAT_NOTIFICATION_ID)
}

/**
 * Uses the configured icon if one is set, otherwise a default drawable.
 */
private fun HermesConfiguration.getSmallIcon(): Int =
    notificationIconResource ?: DrawableResIds.resourceId

private fun HermesConfiguration.getAccentColor(): Int =
    notificationIconColorResource ?: MenuResIds.secondResourceId

private const val CHAT_CHANNEL_ID: String = "HERMES_CHAT_CHANNEL_ID"
/**
 * One id is shared by notify and cancel, so a message from another room replaces the current
 * notification.
 */
private const val CHAT_NOTIFICATION_ID: Int = 110011984
