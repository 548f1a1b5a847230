/*
 * Implements Messaging like the fallback singleton, but each of its three overrides logs
 * ZendeskError.StubUsed under the "Zendesk" tag and does nothing else.
 */
package app.zendesk.stub

import android.content.Context
import app.logging.Logger
import app.zendesk.error.ZendeskError
import messaging.Messaging

/**
 * [Messaging] that does nothing but log [ZendeskError.StubUsed] on every call.
 */
object ZendeskLoggingStub : Messaging {
    override fun initialize(context: Context) {
        val error = ZendeskError.StubUsed
        Logger.error("Zendesk", error.message, error)
    }

    override fun unreadCount(): Int {
        val error = ZendeskError.StubUsed
        Logger.error("Zendesk", error.message, error)
        // Always returns zero unread, so callers still get a count.
        return 0
    }

    /**
     * The tag list is dropped without being read.
     */
    override fun setTags(tags: List<String>) {
        val error = ZendeskError.StubUsed
        Logger.error("Zendesk", error.message, error)
    }
}
