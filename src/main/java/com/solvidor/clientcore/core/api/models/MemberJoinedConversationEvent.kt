/*
 * MemberEvent data class carrying id, timestamp, conversation, sender and the shared member
 * payload.
 */
package com.solvidor.clientcore.core.api.models

data class MemberJoinedConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body,
) : MemberEvent
