/*
 * Member event shaped like the joined and left variants; only its class distinguishes it.
 */
package com.solvidor.clientcore.core.api.models

data class MemberInvitedConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body,
): MemberEvent
