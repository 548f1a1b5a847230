/*
 * Builds the buttons a journey notification shows for each ride state. Each subclass fixes an
 * action name and a label. The base constructor turns these into a NotificationCompat.Action whose
 * PendingIntent broadcasts to NotificationActionReceiver with the user and journey ids. actionsFor
 * maps a UiStateName to a list of zero or one such button, so callers never build the subclasses
 * themselves.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.alvalin.UiStateName
import com.cydaza.rider.R
import com.cydaza.rider.push.notification.NotificationActionReceiver

sealed class JourneyNotificationAction(context: Context, actionName: String, buttonText: String, userId: String, journeyId: String) {
    /**
     * buildAction reads only its parameters and no subclass field, so calling it from the base
     * initializer, before subclass init runs, still gives a complete action.
     */
    val action = buildAction(context, actionName, buttonText, userId, journeyId)

    /**
     * The action names here (CALL_DRIVER, RATE_DRIVER, SHARE_JOURNEY, KEEP_SEARCHING) equal the
     * StringKey keys under which NotificationModule binds the handlers, so renaming one side
     * without the other breaks the pairing.
     */
    internal class CallDriverAction(
        context: Context,
        userId: String,
        journeyId: String
    ) : JourneyNotificationAction(
        context,
        "CALL_DRIVER",
        context.getString(R.string.call_driver_action),
        userId,
        journeyId
    )

    internal class RateDriverAction(
        context: Context,
        userId: String,
        journeyId: String
    ) : JourneyNotificationAction(
        context,
        "RATE_DRIVER",
        context.getString(R.string.rate_driver_action),
        userId,
        journeyId
    )

    internal class ShareJourneyAction(
        context: Context,
        userId: String,
        journeyId: String
    ) : JourneyNotificationAction(
        context,
        "SHARE_JOURNEY",
        context.getString(R.string.share_journey_action),
        userId,
        journeyId
    )

    internal class KeepSearchingAction(
        context: Context,
        userId: String,
        journeyId: String
    ) : JourneyNotificationAction(
        context,
        "KEEP_SEARCHING",
        context.getString(R.string.keep_searching_action),
        userId,
        journeyId
    )

    companion object {
        // The list holds at most one action. States not named below, and a hired state on a hot
        // hire, give an empty list.
        fun actionsFor(
            stateName: UiStateName,
            userId: String,
            journeyId: String,
            context: Context,
            isHotHire: Boolean
        ): List<NotificationCompat.Action> {
            return when (stateName) {
                UiStateName.RhPickup -> {
                    arrayListOf(ShareJourneyAction(context, userId, journeyId).action)
                }
                UiStateName.RhHired -> {
                    // For a hot hire, takeUnless returns null and orEmpty turns that into an empty
                    // list, so the call button appears only from RhArrived on.
                    arrayListOf(CallDriverAction(context, userId, journeyId).action).takeUnless { isHotHire }.orEmpty()
                }
                UiStateName.RhArrived -> {
                    arrayListOf(CallDriverAction(context, userId, journeyId).action)
                }
                UiStateName.RhDropOff -> {
                    arrayListOf(RateDriverAction(context, userId, journeyId).action)
                }
                UiStateName.RhNotFound -> {
                    arrayListOf(KeepSearchingAction(context, userId, journeyId).action)
                }
                else -> listOf()
            }
        }
    }

    /**
     * The ids travel twice, as extras for the receiver and inside the data URI, and the note on
     * the PendingIntent below relies on that URI.
     */
    private fun buildAction(
        context: Context,
        action: String,
        buttonText: String,
        userId: String,
        journeyId: String
    ): NotificationCompat.Action {
        val intent = Intent(context, NotificationActionReceiver::class.java).apply {
            this.action = action
            putExtra("USER_ID", userId)
            putExtra("JOURNEY_ID", journeyId)
            // appendPath encodes each id as its own path segment, so a slash or other reserved
            // character inside an id cannot merge two ids or split one.
            data = Uri.Builder().scheme("journey").appendPath(userId).appendPath(journeyId).build()
        }

        // Every button uses request code 999, so PendingIntents differ by intent action and by the
        // data URI built from the user and journey. With FLAG_UPDATE_CURRENT, only a later intent
        // with the same action for the same user and journey replaces the extras of the earlier one.
        return NotificationCompat.Action(
            0,
            buttonText,
            PendingIntent.getBroadcast(context, 999, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }
}
