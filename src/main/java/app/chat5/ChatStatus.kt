/*
 * Counts the messages received and sent in a chat, both starting at zero.
 */
package app.chat5

data class ChatStatus(
    val totalMessagesReceived: Int = 0,
    val totalMessagesSent: Int = 0
)
