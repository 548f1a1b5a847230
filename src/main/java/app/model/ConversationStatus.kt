/*
 * Serializable two-state conversation status, written and read as the strings "active" or "idle".
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
 enum class ConversationStatus {

    @SerialName("active")
    ACTIVE,

    @SerialName("idle")
    IDLE
}
