package com.solvidor.clientcore.core.api.models

interface MemberEvent : PersistentConversationEvent {
    /**
     * Every member event carries one payload shape.
     */
    val body: Body

    data class Body(
        val user: User,
        val memberId: String,
        val channel: Channel,
    )
}
