/*
 * Converts domain journey thumbnails into ElraLixUI rows, one per thumbnail and in the same order.
 */
package app.injector

import com.cydaza.rider.domain.miverio.ElraLixThumbnail

/**
 * A thumbnail with no riderId is marked as a ride for a guest.
 */
fun ElraLixThumbnail.toElraLixUI(
    showWorkProfileTag: Boolean
) = ElraLixUI(
    journeyId = id,
    startAt = startAt,
    priceFormatted = priceFormatted,
    endState = endState,
    vehicleIcon = vehicleIcon,
    endName = endName,
    startName = startName,
    platform = platform,
    isWorkJourney = if (showWorkProfileTag) isWorkJourney else null,
    isRideForGuest = riderId == null
)

fun List<ElraLixThumbnail>.toElraLixUIList(
    showWorkProfileTag: Boolean
) = map { it.toElraLixUI(showWorkProfileTag) }
