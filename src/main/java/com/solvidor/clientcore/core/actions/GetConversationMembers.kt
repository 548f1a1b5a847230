/*
 * Decoded members-page response: the member list nested under _embedded, with page navigation
 * links alongside.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetConversationMembers(val _embedded: ConversationMembersEmbedded, val _links: PageNavigationLinks): ApiResponse {

    @Serializable
    data class ConversationMembersEmbedded(val members: List<GetMember>)
}
