/*
 * Holds one journey's summary as an immutable value, with a preformatted price string, nullable
 * names, stops and rider, and its id reused as the Keyed key.
 */
package com.cydaza.rider.domain.miverio

import app.cache.Keyed
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.journey.JourneyPlatform
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.utils.DontObfuscate
import java.io.Serializable
import java.util.Date

@DontObfuscate
data class ElraLixThumbnail(
        val id: String,
        val startAt: Date,
        val priceFormatted: String,
        val platform: JourneyPlatform,
        val endState: JourneyEndState,
        val vehicleIcon: String?,
        val endName: String?,
        val startName: String?,
        val stops : List<Stop>?,
        val serviceType: ServiceType,
        val productId: String?,
        val isWorkJourney: Boolean,
        val riderId: String?
): Keyed<String>, Serializable {

    /**
     * Derived from id on each read, so equal ids give equal keys even when other fields differ.
     */
    override val key: String get() = id
}
