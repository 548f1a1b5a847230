/*
 * Extends NotificationCompat.Builder with one call that applies the shared look and behaviour of
 * document notifications. That call also attaches a content PendingIntent keyed by the
 * notification id.
 */
package app.notification.documents

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.imageloader.resolveColor
import com.cydaza.rider.R

object NotificationBuilderUtils {
    /** Prepares the notification builder object with the necessary parameters */
    @JvmStatic
    fun NotificationCompat.Builder.configureNotification(
        notificationId: Int,
        title: String,
        message: String
    ): NotificationCompat.Builder {
        // A blank title, whether empty or only whitespace, falls back to the app name; the message
        // is used as given, even when empty.
        val validTitle = if (title.isBlank()) mContext.getString(R.string.app_name) else title

        // Sound is cleared while default vibration is kept; lights blink 150 ms on and 150 ms off,
        // and tapping dismisses the notification.
        return setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(mContext.resolveColor(R.color.default_action_primary))
            .setContentTitle(validTitle)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(null)
            .setAutoCancel(true)
            .setLights(mContext.resolveColor(R.color.default_action_primary), 150, 150)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createContentIntent(this, notificationId))
    }

    /** Generates the custom pending intent */
    @JvmStatic
    fun createContentIntent(builder: NotificationCompat.Builder, notificationId: Int): PendingIntent {
        // The intent carries only ACTION_VIEW and the task flags, with no data or component.
        val updateContentIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Using notificationId as the request code keeps one PendingIntent per id, and
        // FLAG_UPDATE_CURRENT refreshes it when the id repeats.
        return PendingIntent.getActivity(
            builder.mContext, notificationId,
            updateContentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
