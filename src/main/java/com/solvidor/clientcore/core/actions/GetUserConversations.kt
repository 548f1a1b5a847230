/*
 * Decodes a paged API response holding a list of GetConversation entries and its page navigation
 * links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetUserConversations(
    val _embedded: UserConversationsEmbedded,
    val _links: PageNavigationLinks
) : ApiResponse {

    @Serializable
    data class UserConversationsEmbedded(
        val conversations: List<GetConversation>
    )
}
