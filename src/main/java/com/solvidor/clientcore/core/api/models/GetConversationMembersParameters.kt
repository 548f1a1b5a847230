/*
 * Paging options for conversation members: order, page size and cursor, each null by default.
 */
package com.solvidor.clientcore.core.api.models

data class GetConversationMembersParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null
) : GetPageParameters
