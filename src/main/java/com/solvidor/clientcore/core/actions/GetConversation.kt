/*
 * Describes a serializable conversation response, whose nested EmbeddedMember wraps the GetMember
 * held in _embedded.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.api.models.ConversationTimestamp
import com.solvidor.clientcore.core.api.models.MediaState
import kotlinx.serialization.Serializable

/**
 * Only id, name and timestamp are required; every other field defaults to null when it is absent
 * from the payload.
 */
@Serializable
internal class GetConversation(
    val id: String,
    val name: String,
    val timestamp: ConversationTimestamp,
    val display_name: String? = null,
    val state: ConversationState? = null,
    val image_url: String? = null,
    val _embedded: EmbeddedMember? = null,
    val properties: Properties? = null,
    val media_state: MediaState? = null
): ApiResponse {

    /**
     * Wraps the single member object carried in the _embedded field.
     */
    @Serializable
    data class EmbeddedMember(
        val member: GetMember
    )
}
