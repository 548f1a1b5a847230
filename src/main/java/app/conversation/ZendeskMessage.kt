/*
 * Identifies a message by id, sender role and timestamp.
 */
package app.conversation

data class ZendeskMessage(val id: String, val role: Role2, val timestamp: Long)
