/*
 * Implements Messaging as a singleton whose three overrides do no messaging work and only report
 * ZendeskError.FallbackUsed through Logger.error under the "Zendesk" tag.
 */
package app.zendesk.stub

import android.content.Context
import app.logging.Logger
import app.zendesk.error.ZendeskError
import messaging.Messaging

/**
 * [Messaging] that does nothing but log [ZendeskError.FallbackUsed] on every call.
 */
object ZendeskLoggingFallback : Messaging {
    override fun initialize(context: Context) {
        val error = ZendeskError.FallbackUsed
        Logger.error("Zendesk", error.message, error)
    }

    override fun unreadCount(): Int {
        val error = ZendeskError.FallbackUsed
        Logger.error("Zendesk", error.message, error)
        // Always reports zero unread, whatever the real state, so callers still get a count.
        return 0
    }

    /**
     * The tags are ignored; only the error is logged.
     */
    override fun setTags(tags: List<String>) {
        val error = ZendeskError.FallbackUsed
        Logger.error("Zendesk", error.message, error)
    }
}
