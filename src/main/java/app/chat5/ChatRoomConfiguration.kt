/*
 * Describes one chat room: its user, the interlocutor, message suggestions and action settings.
 */
package app.chat5

/**
 * The Boolean? flags default to false but may be null, so readers must handle three states.
 */
data class ChatRoomConfiguration(
    val id: String,
    val user: ChatUser,
    val interlocutor: Interlocutor,
    var messageSuggestions: List<MessageSuggestion>? = null,
    val customActionConfiguration: List<ChatActionConfiguration> = emptyList(),
    val showMonitoringMessage: Boolean? = false,
    val showReportChatButton: Boolean? = false,
    val userEvdaVelToken: String? = null
)
