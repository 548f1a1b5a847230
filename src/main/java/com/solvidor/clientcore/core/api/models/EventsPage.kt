/*
 * Holds one page of conversation events, with optional cursors for neighbouring pages.
 */
package com.solvidor.clientcore.core.api.models

data class EventsPage(
    val events: List<PersistentConversationEvent>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
