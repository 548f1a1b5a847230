package com.solvidor.clientcore.core.api.models

/**
 * The [MessageEvent] implementation for custom messages.
 * @property timestamp The timestamp when the [Event] was created or updated.
 * @property conversationId The [String] ID of the conversation
 * this [Event] belongs to.
 * @property id The ID of this [Event].
 * @property from The sender of this [Event].
 * @property body The object representing the contents of this message.
 * @property memberStatuses The statuses of this message per member.
 */
data class MessageCustomEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
): MessageEvent {

    /**
     * The [MessageEvent.Body] implementation for custom messages.
     * @property customData The custom data attached to this [Event].
     */
    data class Body(
        val customData: String,
        override val deleted: String? = null,
    ): MessageEvent.Body
}
