/*
 * Models a conversation for callers. It is built only through the internal invoke operator from a
 * GetConversation response, which lifts the embedded member's id and state to top-level fields and
 * converts raw properties into the nested Properties class.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetConversation

data class Conversation internal constructor(
    val id: String,
    val name: String,
    val timestamp: ConversationTimestamp,
    val memberId: String? = null,
    val memberState: MemberState? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val state: ConversationState? = null,
    val properties: Properties? = null,
) {
    companion object {
        /**
         * Safe calls leave memberId and memberState null when no member is embedded, and
         * properties null when the response has none.
         */
        internal operator fun invoke(response: GetConversation) = Conversation(
            id = response.id,
            name = response.name,
            timestamp = response.timestamp,
            memberId = response._embedded?.member?.id,
            memberState = response._embedded?.member?.state,
            displayName = response.display_name,
            imageUrl = response.image_url,
            state = response.state,
            properties = response.properties?.toConversationProperties()
        )
    }

    data class Properties internal constructor(
        val ttl: Int? = null,
        val customSortKey: String? = null,
        val customData: String? = null,
    )
}
