/*
 * Reports whether a message with the given id, which may be null, has been processed.
 */
package chat.messages

interface ProcessedMessageChecker {

    fun isMessageProcessed(messageId: String?): Boolean
}
