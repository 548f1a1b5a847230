/*
 * Handles Braze push broadcasts. When a notification arrives whose nested "extra" bundle marks it
 * as a server event, it logs a Braze custom event named in that bundle, with the intent extras
 * copied in as properties. When a notification is opened, it starts the splash screen as a view
 * intent, with any URI from the push extras as its data. Any other action is only logged.
 */
package com.cydaza.rider.push.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.braze.properties.copyBundleInto as toBrazeProperties
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.cydaza.rider.presentation.splash.SplashActivity

import logging.loggerOf

class BrazeServerEventReceiver : BroadcastReceiver() {

    /**
     * Only the key's presence counts; its value is never read.
     */
    fun isServerEvent(brazeExtras: Bundle): Boolean =
        brazeExtras.containsKey("IS_SERVER_EVENT")

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
                // Missing extras or a missing nested bundle fall back to an empty bundle, so
                // isServerEvent returns false and nothing is logged.
                val brazeExtras = intent.extras?.getBundle("extra") ?: Bundle.EMPTY
                if (isServerEvent(brazeExtras)) {
                    // A missing or null name becomes an empty string, and the blank check below
                    // then skips logging.
                    val eventName = brazeExtras.getString("CUSTOM_EVENT_NAME", "") ?: ""

                    if (eventName.isNotBlank()) {
                        // Properties are copied from the top-level intent extras, not from the
                        // nested "extra" bundle that held the event name.
                        val properties = intent.extras
                            ?.toBrazeProperties(BrazeProperties())
                            ?: BrazeProperties()
                        Braze.getInstance(context).logCustomEvent(eventName, properties)
                    }
                }
            }

            "com.braze.push.intent.NOTIFICATION_OPENED" -> {
                val url: Uri? =
                    intent.extras?.getString(BRAZE_PUSH_EXTRA_URI_KEY)?.let(Uri::parse)

                context.startActivity(
                    Intent(context, SplashActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        // A receiver's context is not an activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // With no URI the splash screen still starts, just without data.
                        if (url != null) {
                            setData(url)
                        }
                    }
                )
            }
            else -> loggerOf(this).log("Ignoring intent with unsupported action ${intent.action}")
        }
    }

    companion object {
        private const val BRAZE_PUSH_EXTRA_URI_KEY = "uri"
    }
}
