/*
 * Starts Zendesk messaging with the channel id from resources. On success it sets the process-wide
 * AppInitState flag; on failure it only logs the error.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import com.cydaza.rider.R
import zendesk.android.Zendesk as c_2
import logging3.loggerOf
import zendesk.messaging.android.DefaultMessagingFactory

class ZendeskBootstrap : ApplicationBootstrap {
    override fun initialize(application: Application) {
        c_2.initialize(
            application,
            application.getString(R.string.zendesk_messaging_channel_id),
            { onZendeskReady(it) },
            { logZendeskError(it) },
            DefaultMessagingFactory()
        )
    }

    /**
     * The Zendesk instance passed in is unused; reaching this callback is what flips the flag.
     */
    private fun onZendeskReady(it: c_2) {
        AppInitState.markInitialized()
    }

    private fun logZendeskError(error: Throwable) {
        loggerOf(this).error(error, "Zendesk Messaging Initialization Failed")
    }
}
