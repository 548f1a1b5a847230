package com.solvidor.clientcore.core.api.models

/**
 * Query parameters to filter and configure paginated results for conversations.
 */
data class GetConversationsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val includeCustomData: Boolean? = null,
    val orderBy: OrderBy? = null
) : GetPageParameters
