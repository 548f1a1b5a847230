/*
 * Lookup that reports whether a message, whose id may be null, is offensive.
 */
package app.chat.messages

interface EventDataSource {
    fun isMessageOffensive(messageId: String?): Boolean
}
