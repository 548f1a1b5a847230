/*
 * Keeps the journey model being built and a snapshot of the previous one. reset saves the current
 * journeyModel into elraLixCreation, then starts a new model from the new-journey flag.
 * updateStops maps a stop list onto origin, intermediates and destination, reusing existing
 * locations so only their stop changes.
 */
package com.cydaza.rider.domain.nordaVan

import com.cydaza.rider.domain.journey.Stop
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import logging3.loggerOf

open class NordaVanUIResource {

    class NullNordaVanUI : Exception()

    // Reports a missing previous state but still hands back the stored value
    var elraLixCreation: NordaVanUI? = null
        get() {
            if (field == null) {
                loggerOf(this).error(NullNordaVanUI(), "The stored elraLixCreationUI is null")
            }
            return field
        }

    fun clearElraLixCreation() {
        elraLixCreation = null
    }

    var journeyModel = NordaVanUI()

    fun reset(userPressedOnNewJourney: Boolean = false) {
        // Copy the outgoing model before replacing it, so elraLixCreation can still return
        // it after the reset.
        elraLixCreation = journeyModel.copy()
        journeyModel = NordaVanUI(userPressedOnNewJourney = userPressedOnNewJourney)
    }

    fun updateStops(stops: List<Stop>) {
        val origin = (journeyModel.origin?.copy(stop = stops.firstOrNull())
            ?: NordaVanUILocation(stop = stops.firstOrNull()))
        // With stops [A, B, C, D], origin gets A, intermediates B and C reuse existing entries 0
        // and 1, and destination gets D; with two or fewer stops intermediates are emptied, and a
        // single stop sets both ends to it.
        val intermediates = (if (stops.size > 2) stops.drop(1).dropLast(1) else emptyList())
            .mapIndexed { i, stop ->
                journeyModel.intermediateStops.getOrNull(i)?.copy(stop = stop)
                    ?: NordaVanUILocation(stop = stop)
            }
        val destination = (journeyModel.destination?.copy(stop = stops.lastOrNull())
            ?: NordaVanUILocation(stop = stops.lastOrNull()))
        journeyModel = journeyModel.copy(
                origin = origin, destination = destination, intermediateStops = intermediates)
    }
}
