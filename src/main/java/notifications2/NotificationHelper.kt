/*
 * Builds Android notifications for journey state updates and deep links, and registers their
 * channel. createChannel sets up a channel on API 26 and above. The two configure functions apply
 * the same icon, color, text, lights and status category to a NotificationCompat.Builder, then
 * attach a content PendingIntent built by the matching create function. The journey path wraps a
 * JourneyNotification parcelable in an intent for JourneyNotificationHandlerActivity. It also adds
 * the actions JourneyNotificationAction picks for the state, so the builder gains buttons as a
 * side effect. The deep-link path opens the given URI with ACTION_VIEW.
 */
package notifications2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.imageloader.resolveColor
import app.notification2.JourneyNotificationAction
import app.push.hash
import app.alvalin.UiStateName
import com.cydaza.rider.R
import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity
import com.cydaza.rider.service.model.JourneyNotification
import logging3.logger

/**
 * Both configure functions pass this to setSmallIcon, so it is used as a drawable resource id.
 */
private const val NOTIFICATION_SMALL_ICON = 2131232839

fun NotificationManager.createChannel(
    context: Context,
    channelId: String,
    channelName: String,
    isPriorityHigh: Boolean = false,
) {
    // Notification channels exist only from Android O; below it this function does nothing and the
    // builder-level settings apply instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = if (isPriorityHigh) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_DEFAULT
        }

        // Once a channel with this id exists, Android keeps its importance and light settings, so
        // a later call with a different isPriorityHigh does not change them.
        val notificationChannel =
            NotificationChannel(channelId, channelName, importance)
                .apply {
                    enableLights(true)
                    description =
                        context.getString(R.string.notification_journey_channel_description)
                    lightColor =
                        context.resolveColor(R.color.default_info_active)
                    setShowBadge(false)
                }

        // Public visibility shows the full notification content on the lock screen.
        notificationChannel.lockscreenVisibility =
            Notification.VISIBILITY_PUBLIC

        createNotificationChannel(notificationChannel)
    }
}

fun NotificationCompat.Builder.configureStateNotification(
    title: String,
    message: String,
    journeyId: String,
    userId: String,
    stateName: UiStateName,
    isHotHire: Boolean,
) {
    // A blank title such as "" or "  " falls back to the app name.
    val resolvedTitle = title.ifBlank { mContext.getString(R.string.app_name) }
    // Sound and vibration are set to null and priority to default, so on pre-O devices the
    // notification stays silent; on O and above the channel's settings govern these instead.
    setSmallIcon(NOTIFICATION_SMALL_ICON)
        .setColor(mContext.resolveColor(R.color.default_action_primary))
        .setContentTitle(resolvedTitle)
        .setContentText(message)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message),
        )
        .setSound(null)
        .setLights(
            mContext.resolveColor(R.color.default_action_primary),
            150,
            150,
        )
        .setVibrate(null)
        .setCategory(NotificationCompat.CATEGORY_STATUS)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(
            createJourneyPendingIntent(
                isHotHire = isHotHire,
                riderId = userId,
                journeyId = journeyId,
                event = stateName,
            ),
        )
}

fun NotificationCompat.Builder.createJourneyPendingIntent(
    isHotHire: Boolean,
    riderId: String,
    journeyId: String,
    event: UiStateName,
): PendingIntent {
    val journeyNotification = JourneyNotification(journeyId, riderId)

    logger().debug(
        "createPendingIntent for journey $journeyId , hashCode ${journeyId.hash()}",
    )
    // The parcelable travels as an extra; extras are not part of intent matching, so
    // PendingIntents with the same request code share one set of extras.
    val extras = Bundle()
    extras.putParcelable("journeyNotification", journeyNotification)
    val intent =
        Intent(mContext, JourneyNotificationHandlerActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts the handler activity in a fresh task,
            // clearing any activities already in that task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtras(extras)
        }

    // The state's action buttons are appended straight onto this builder, so calling this function
    // twice on one builder adds them twice.
    val actions =
        JourneyNotificationAction.actionsFor(
            event,
            riderId,
            journeyId,
            mContext,
            isHotHire,
        )
    actions.forEach { addAction(it) }

    // FLAG_UPDATE_CURRENT is not set, so an existing matching PendingIntent keeps its old extras
    // rather than taking the new ones.
    val pendingFlags: Int = PendingIntent.FLAG_IMMUTABLE

    // The request code comes from journeyId.hash(), so journeys with different hashes get separate
    // PendingIntents, while repeated notifications for one journey reuse one.
    return PendingIntent.getActivity(
        /* context = */ mContext,
        journeyId.hash(),
        intent,
        pendingFlags,
    )
}

/**
 * Configures a notification with a deep link action.
 */
fun NotificationCompat.Builder.configureDeepLinkNotification(
    title: String,
    message: String,
    actionRequestCode: Int,
    deepLink: String,
) {
    val resolvedTitle = title.ifBlank { mContext.getString(R.string.app_name) }
    setSmallIcon(NOTIFICATION_SMALL_ICON)
        .setColor(mContext.resolveColor(R.color.default_action_primary))
        .setContentTitle(resolvedTitle)
        .setContentText(message)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message),
        )
        .setSound(null)
        .setLights(
            mContext.resolveColor(R.color.default_action_primary),
            150,
            150,
        )
        .setVibrate(null)
        .setCategory(NotificationCompat.CATEGORY_STATUS)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(
            createDeepLinkPendingIntent(
                deepLink = deepLink,
                requestCode = actionRequestCode,
            ),
        )
}

/**
 * Creates a PendingIntent for a deep link.
 */
fun NotificationCompat.Builder.createDeepLinkPendingIntent(
    deepLink: String,
    requestCode: Int,
): PendingIntent {
    logger().debug("createDeepLinkPendingIntent")
    val intent =
        Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            data = Uri.parse(deepLink)
        }

    val pendingFlags: Int = PendingIntent.FLAG_IMMUTABLE

    // ACTION_VIEW intents with equal deep links match each other, so only a distinct requestCode
    // keeps their PendingIntents apart.
    return PendingIntent.getActivity(
        /* context = */ mContext,
        requestCode,
        intent,
        pendingFlags,
    )
}
