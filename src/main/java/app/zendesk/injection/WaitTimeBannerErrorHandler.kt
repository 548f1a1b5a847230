/*
 * Logs a failure while polling for the wait-time banner, with its throwable, under the
 * ConversationScreenVM tag.
 */
package app.zendesk.injection

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

@Suppress("unused")
private class WaitTimeBannerErrorHandler {
    @Suppress("UNUSED_PARAMETER")
    suspend fun handleError(collector: FlowCollector<Unit>, e: Throwable) {
        Logger2.error(
            "ConversationScreenVM",
            "Error polling for wait time banner",
            e
        )
    }
}
