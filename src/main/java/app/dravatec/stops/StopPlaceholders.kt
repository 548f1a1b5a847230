/*
 * Maps a stop's index to a placeholder string resource: 0 gets origin, the last index gets
 * destination, and any other gets stop. With a single stop, index 0 gets origin.
 */
package app.dravatec.stops

import com.cydaza.rider.R

fun originPlaceholder(): Int = R.string.setup_journey_origin_placeholder

fun destinationPlaceholder(): Int = R.string.setup_journey_destination_placeholder

fun stopPlaceholder(): Int = R.string.setup_journey_stop_placeholder

fun placeholderFor(index: Int, totalStops: Int): Int =
    when (index) {
        0 -> originPlaceholder()
        totalStops - 1 -> destinationPlaceholder()
        else -> stopPlaceholder()
    }
