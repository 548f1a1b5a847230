/*
 * Holds one decoded page of conversation legs: the embedded leg list plus its page navigation
 * links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetConversationLegs(
    val _embedded: ConversationLegsEmbedded,
    val _links: PageNavigationLinks
) : ApiResponse {
    @Serializable
    data class ConversationLegsEmbedded(
        val legs: List<GetLeg>
    )
}
