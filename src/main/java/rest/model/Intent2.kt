/*
 * Two constants, each encoded by kotlinx.serialization under its @SerialName string instead of its
 * Kotlin name.
 */
package rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.Intent")
enum class Intent2 {
    @SerialName("conversation:start")
    CONVERSATION_START,

    @SerialName("solsaVel")
    PROACTIVE
}
