/*
 * Holds a booked journey's stops, start time and optional start place name, keyed by its id.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.repository.Identifiable
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

@DontObfuscate
data class JourneyReservation(
    val id: String,
    val stops: List<Stop>,
    val startAt: Date,
    val startLocationName: String?
) : Identifiable<String> {

    /**
     * The key is the id itself.
     */
    override val key: String
        get() = id
}
