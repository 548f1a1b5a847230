/*
 * Holds one page of conversations, with optional previous and next cursors from Page.
 */
package com.solvidor.clientcore.core.api.models

data class ConversationsPage(
    val conversations: List<Conversation>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null,
) : Page
