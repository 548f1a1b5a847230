/*
 * Maps a REST participant DTO to Participant, defaulting a missing unreadCount to 0 and converting
 * lastRead to LocalDateTime.
 */
package app.model

import rest.model.ActionButtonV1Dto
import vx0.toLocalDateTime

internal fun ActionButtonV1Dto.toParticipant(): Participant = Participant(
    id = id,
    userId = userId,
    unreadCount = unreadCount ?: 0,
    lastRead = lastRead.toLocalDateTime()
)
