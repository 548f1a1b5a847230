package com.solvidor.clientcore.core.api.models

import kotlinx.datetime.Instant

/**
 * Represents the state of an event.
 *
 * @property seen The timestamp when the event was seen.
 * @property delivered The timestamp when the event was delivered.
 * @property submitted The timestamp when the event was submitted.
 * @property rejected The timestamp when the event was rejected.
 * @property undeliverable The timestamp when the event was undeliverable.
 * @property current The current state of the event.
 */
data class EventState(
    val seen: String? = null,
    val delivered: String? = null,
    val submitted: String? = null,
    val rejected: String? = null,
    val undeliverable: String? = null,
) {
    /**
     * Calculates which state has the most recent timestamp.
     */
    val current = listOfNotNull(
        seen?.let { EventStateType.SEEN to Instant.parse(it) },
        delivered?.let { EventStateType.DELIVERED to Instant.parse(it) },
        submitted?.let { EventStateType.SUBMITTED to Instant.parse(it) },
        rejected?.let { EventStateType.REJECTED to Instant.parse(it) },
        undeliverable?.let { EventStateType.UNDELIVERABLE to Instant.parse(it) },
        EventStateType.NONE to Instant.DISTANT_PAST,
    ).reduce { acc, pair ->
        acc.takeIf { it.second > pair.second } ?: pair
    }.first
}
