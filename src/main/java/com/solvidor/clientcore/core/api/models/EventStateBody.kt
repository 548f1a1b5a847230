/*
 * Holds the integer event ID, used as the body of EventDeleteConversationEvent.
 */
package com.solvidor.clientcore.core.api.models

data class EventStateBody(
    val eventId: Int,
)
