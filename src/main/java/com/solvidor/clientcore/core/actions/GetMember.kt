package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MemberChannel
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.core.api.models.MemberTimestamp
import kotlinx.serialization.Serializable

/**
 * Response model for a member of a conversation.
 * @property id Member identifier
 * @property state Current state of the member
 */
@Serializable
class GetMember(
    val id: String,
    val state: MemberState,
    val _embedded: EmbeddedUser? = null,
    val channel: MemberChannel? = null,
    val timestamp: MemberTimestamp? = null
) : ApiResponse {

    /**
     * Mirrors the JSON nesting `_embedded: { user: ... }`. The outer property defaults to null, so
     * a response without an embedded user still decodes.
     */
    @Serializable
    data class EmbeddedUser(val user: GetUser)
}
