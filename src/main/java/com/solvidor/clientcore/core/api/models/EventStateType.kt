package com.solvidor.clientcore.core.api.models

/**
 * Represents the possible statuses of an event's lifecycle.
 */
enum class EventStateType {
    SEEN,
    DELIVERED,
    SUBMITTED,
    REJECTED,
    UNDELIVERABLE,
    /**
     * EventState.current yields NONE when no state timestamp is set.
     */
    NONE,
}
