package com.alvotia.internal

import java.util.UUID

data class SessionRecord(
    val recordId: Long?,
    val sessionId: String,
    val createdAt: Long,
    val metadata: EventPayload,
) {
    /**
     * Leaves recordId null and assigns a new random UUID as sessionId.
     */
    constructor(createdAt: Long, metadata: EventPayload) : this(null, UUID.randomUUID().toString(), createdAt, metadata)

    override fun toString(): String = super.toString()
}
