/*
 * Holds one page of members, with nullable cursors for the previous and next pages that fulfil
 * Page.
 */
package com.solvidor.clientcore.core.api.models

data class MembersPage(
    val members: List<Member>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null,
): Page
