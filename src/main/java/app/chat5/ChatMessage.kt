/*
 * Holds one chat message: its sender, the interlocutor it targets, its content and type, plus
 * flags that can change after creation.
 */
package app.chat5

import java.util.Date
import java.util.UUID

/**
 * Each instance gets a fresh random UUID as its id unless one is passed. The var flags count in
 * equals and hashCode.
 */
data class ChatMessage(
    val id: String? = UUID.randomUUID().toString(),
    val text: String? = null,
    val suggestedMessage: MessageSuggestion? = null,
    val user: ChatUser,
    val interlocutorId: String,
    val sentDate: Date? = null,
    val messageType: MessageType = MessageType.FREE_TEXT,
    var isPhoneLinkable: Boolean = false,
    var monitoringMessageShown: Boolean = false,
    var isOffensive: Boolean = false
)
