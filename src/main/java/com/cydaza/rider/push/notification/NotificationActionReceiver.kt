/*
 * Handles a push notification action broadcast. It reads the journey and user ids from the extras
 * and looks up a handler for the intent action in the current user's graph. It then calls
 * NotificationLauncher.launch with the journey id unless that handler declines.
 */
package com.cydaza.rider.push.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydaza.rider.RiderApplication
import launcher.NotificationLauncher
import app.notification2.JourneyNotificationHandler
import logging3.loggerOf

class NotificationActionReceiver : BroadcastReceiver() {

    private fun getUserComponent(context: Context) =
        (context.applicationContext as RiderApplication).getOrCreateCurrentUserGraph()

    override fun onReceive(context: Context, intent: Intent) {
        val userComponent = getUserComponent(context)
        // Missing extras become empty strings, so the blank check below covers both absent and
        // empty values.
        val journeyId = intent.extras?.getString("JOURNEY_ID") ?: ""
        val userId = intent.extras?.getString("USER_ID") ?: ""

        // Bad input is only logged. Execution falls through, so the launch below can still run
        // with an empty journey id.
        if (userComponent == null || journeyId.isBlank() || userId.isBlank()) {
            val exception = IllegalStateException("Missing values for push notification action")
            loggerOf(this).error(
                exception,
                "Missing values for push notification action: userComponent=$userComponent, journeyId=$journeyId, userId=$userId"
            )
        }

        val handler = userComponent?.journeyNotificationHandlers?.get(intent.action) as JourneyNotificationHandler?
        val shouldContinue = if (userComponent == null || handler == null) {
            true
        } else {
            handler.canHandle(userId, journeyId)
        }

        if (shouldContinue) {
            NotificationLauncher.launch(context, journeyId)
        }
    }
}
