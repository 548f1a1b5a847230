/*
 * Paging options for conversation events, plus an optional event filter list, a deleted-events
 * flag and a start ID.
 */
package com.solvidor.clientcore.core.api.models

data class GetConversationEventsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val eventFilter: List<String>? = null,
    val includeDeletedEvents: Boolean? = null,
    val startId: Int? = null
) : GetPageParameters
