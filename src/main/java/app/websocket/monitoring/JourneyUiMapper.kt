/*
 * Builds journey screen UI state from ride data: the driver and vehicle card, the contact button
 * label, and two lists of route stops. Each stop is classified by its pick-up and drop-off flags.
 * One stop mapper lists every stop; the other folds all intermediate stops into a single summary
 * row. All text comes from the StringProvider passed in.
 */
package app.websocket.monitoring

import app.journey6.JourneyContactDriverState as ContactDriverState
import app.journey6.JourneyDriverProfileState as DriverProfileState
import app.journey6.JourneyDriverState
import app.journey6.JourneyVehicleState as VehicleState
import app.quanevan.QuaneVan
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Stop
import journey2.JourneyItem
import journey2.JourneyScreenState
import route.RouteStop
import kotlinx.collections.immutable.toImmutableList

internal fun JourneyScreenState.insertModule(index: Int, module: JourneyItem) {
    // An index at or past the end appends, so with 3 modules index 5 puts the module at position 3
    // instead of throwing.
    if (modules.size > index) {
        modules.add(index, module)
    } else {
        modules.add(module)
    }
}

internal fun createMessagesButtonState(
    unreadMessages: Int,
    resourcesProvider: StringProvider
): ContactDriverState {
    // Zero shows the plain contact text, and 1 to 9 shows the count, so 3 gives "3 " plus the
    // plural form for 3. Any other count, such as 12, shows "+10" with the plural form for the
    // real count.
    val contactLabel = when (unreadMessages) {
        0 -> resourcesProvider.getString(R.string.journey_driver_contact_button)
        in 1 until 10 -> {
            val messages = resourcesProvider.getQuantityString(R.plurals.journey_driver_messages, unreadMessages)
            "$unreadMessages $messages"
        }
        else -> {
            val messages = resourcesProvider.getQuantityString(R.plurals.journey_driver_messages, unreadMessages)
            "+10 $messages"
        }
    }

    return ContactDriverState(
        driverContactUnreadMessage = unreadMessages,
        driverContactMessage = contactLabel
    )
}

/**
 * A missing vehicle or driver gives empty strings for the text fields and null for licence,
 * drop-off count and avatar. The contact button starts at zero unread messages.
 */
internal fun toDriverCardState(resourcesProvider: StringProvider, state: QuaneVan) =
    JourneyDriverState(
        VehicleState(
            name = state.vehicle?.name.orEmpty(),
            plate = state.vehicle?.plate.orEmpty(),
            color = state.vehicle?.localizedColor.orEmpty(),
            licence = state.vehicle?.license,
        ),
        DriverProfileState(
            name = state.driver?.name.orEmpty(),
            dropOffCount = state.driver?.dropOffCount,
            avatarUrl = state.driver?.avatarURL
        ),
        createMessagesButtonState(unreadMessages = 0, resourcesProvider)
    )

/**
 * Subtitle holds a role label, and address holds the stop's name or address.
 */
internal fun mapStopsToItems(resourcesProvider: StringProvider, stops: List<Stop>) =
    stops.map { stop ->
        RouteStop(
            address = stop.nameOrAddress,
            subtitle = when {
                // Pick-up is tested first, so a stop flagged both ways is labelled and typed as an
                // origin.
                stop.isPickUp -> resourcesProvider.getString(R.string.previous_journeys_default_origin)
                // On a route with more than two stops the destination gets a different label than
                // on a two-stop route.
                stop.isDropOff -> {
                    if (stops.size > 2) {
                        resourcesProvider.getString(R.string.booking_confirmation_default_destination)
                    } else {
                        resourcesProvider.getString(R.string.edit_journey_destination)
                    }
                }
                else -> resourcesProvider.getString(R.string.user_journey_intermediate_stop_label)
            },
            featured = false,
            type = when {
                stop.isPickUp -> RouteStop.StopType.Origin
                stop.isDropOff -> RouteStop.StopType.Destination
                else -> RouteStop.StopType.Intermediate
            }
        )
    }.let { it.toImmutableList() }

/**
 * The fold carries the output list paired with an intermediate count of stops.size minus two. It
 * emits the origin, the destination and at most one summary row.
 */
internal fun mapStopsToLabeledItems(resourcesProvider: StringProvider, stops: List<Stop>) =
    stops
        .foldIndexed(mutableListOf<RouteStop>() to stops.size - 2) { index, (items, intermediateCount), stop ->
            items.apply {
                // Flags are tested before the index, so if the stop at index 1 is a pick-up or
                // drop-off, no summary row is added.
                when {
                    stop.isPickUp -> RouteStop(
                        address = stop.nameOrAddress,
                        subtitle = resourcesProvider.getString(R.string.generic_origin),
                        featured = false,
                        type = RouteStop.StopType.Origin,
                    )
                    stop.isDropOff -> RouteStop(
                        address = stop.nameOrAddress,
                        subtitle = resourcesProvider.getString(R.string.generic_destination),
                        featured = false,
                        type = RouteStop.StopType.Destination,
                    )
                    // The stop at index 1 stands in for all intermediate stops; the others are skipped.
                    index == 1 -> RouteStop(
                        address = stop.nameOrAddress.takeIf {
                            // With exactly one intermediate stop its address is shown. Otherwise
                            // the count is shown: five stops give a count of 3, the address "3"
                            // and the plural form for 3.
                            intermediateCount == 1
                        } ?: intermediateCount.toString(),
                        subtitle = resourcesProvider.getQuantityString(
                            R.plurals.generic_stops,
                            intermediateCount,
                            intermediateCount
                        ),
                        featured = false,
                        type = RouteStop.StopType.Intermediate
                    )
                    else -> null
                }?.let(::add)
            } to intermediateCount
        }
        .let { (items, _) -> items.toImmutableList() }
