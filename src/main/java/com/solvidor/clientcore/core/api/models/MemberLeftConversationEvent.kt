/*
 * Same fields as the invited and joined events; only its class type sets it apart.
 */
package com.solvidor.clientcore.core.api.models

data class MemberLeftConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body,
) : MemberEvent
