package app.injector

import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.journey.JourneyPlatform
import java.util.Date

/**
 * isWorkJourney is null when the work-profile tag is hidden, not false; see toElraLixUI.
 */
data class ElraLixUI(
    override val journeyId: String,
    val startAt: Date,
    val priceFormatted: String,
    val endState: JourneyEndState,
    val vehicleIcon: String?,
    val endName: String?,
    val startName: String?,
    val platform: JourneyPlatform,
    val isWorkJourney: Boolean?,
    val isRideForGuest: Boolean
) : JourneyEntry
