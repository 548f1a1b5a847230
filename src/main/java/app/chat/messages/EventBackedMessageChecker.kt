/*
 * Treats a message as processed exactly when the event data source reports it offensive, passing
 * the id through, null included.
 */
package app.chat.messages

import chat.messages.ProcessedMessageChecker

class EventBackedMessageChecker(
    private val eventDataSource: EventDataSource
) : ProcessedMessageChecker {

    override fun isMessageProcessed(messageId: String?): Boolean {
        return eventDataSource.isMessageOffensive(messageId)
    }
}
