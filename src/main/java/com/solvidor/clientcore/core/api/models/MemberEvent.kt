package com.solvidor.clientcore.core.api.models

interface MemberEvent : PersistentConversationEvent {
    /**
     * Narrows the inherited body so every member event carries one payload shape.
     */
    override val body: Body

    data class Body(
        val user: User,
        val memberId: String,
        val channel: Channel,
    )
}
