/*
 * Describes an integration by id, whether users may create or list conversations, and its
 * wait-time settings.
 */
package app.model

data class Integration(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitTimeConfig: WaitTimeConfig
)
