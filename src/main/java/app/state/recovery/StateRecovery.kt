/*
 * getOrCreateState returns the saved state when there is one and only otherwise falls through to
 * recoverState. saveState replaces the held value, and nothing here clears it. The placeholder has
 * a fresh journey-less shape, with the current time for its dates and a local connection type.
 */
package app.state.recovery

import app.journey.state2.ConnectionType
import app.journey.state2.ServiceType
import app.journey3.StartType
import app.quanevan.QuaneVan
import app.alvalin.UiStateName
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.Rider
import java.util.Date
import logging3.loggerOf

/**
 * Keeps the last saved QuaneVan in memory. When nothing has been saved, callers get a
 * placeholder built from the screen name, and a log entry is written.
 */
class StateRecovery {
    /**
     * Holds whatever saveState last received.
     */
    private var cachedState: QuaneVan? = null

    /**
     * Never reads the cached value: each call builds a new placeholder and logs it along with the
     * screen name. Call getOrCreateState to prefer a saved state.
     */
    fun recoverState(forStateScreen: UiStateName): QuaneVan =
        createFallbackState(forStateScreen).also {
            loggerOf(this).log(
                LogTracking.NullStateOnGetStateFromStateWrapper(),
                "Unable to recover state for screen $forStateScreen, creating fake state with info: $it"
            )
        }

    // fake item
    private fun createFallbackState(forState: UiStateName) = QuaneVan(
        stateName = screenStateName(forState),
        createdAt = Date(),
        startAt = Date(),
        location = Location(Point(), null, null),
        journeyId = "notCreatedJourney",
        stops = emptyList(),
        null,
        rider = Rider(name = "", id = ""),
        null,
        null,
        null,
        null,
        startType = StartType.ASAP,
        null,
        searchingAt = Date(),
        searchingUntil = Date(),
        disclaimer = null,
        displayText = null,
        regionId = null,
        isHotHire = false,
        stateOob = null,
        stateSource = ConnectionType.LOCAL,
        serviceType = ServiceType.Standard,
        receivedAtLocalTime = 0L,
        isWorkJourney = null,
        legacyStatePaymentMethod = null,
        paymentMethod = null,
    )

    /**
     * Home is not listed in screenStateName, so with the default screen a placeholder takes its
     * state name from the else branch.
     */
    fun getOrCreateState(forStateScreen: UiStateName = UiStateName.Home): QuaneVan =
        cachedState ?: recoverState(forStateScreen)

    fun saveState(stateUI: QuaneVan) {
        cachedState = stateUI
    }

    /**
     * Maps ride screens to state names; any screen that is not listed takes the else branch.
     */
    private fun screenStateName(screen: UiStateName) = when (screen) {
        UiStateName.RhHire -> "HIRE"
        UiStateName.RhHired -> "HIRED"
        UiStateName.RhNotFound -> "NOT_FOUND"
        UiStateName.RhArrived -> "ARRIVED"
        UiStateName.RhPickup -> "PICK_UP"
        UiStateName.RhPaused -> "PAUSED"
        UiStateName.RhNoShow -> "NO_SHOW"
        UiStateName.RhRiderCancel -> "RIDER_CANCEL"
        UiStateName.RhDriverCancel -> "DRIVER_CANCEL"
        // Four screens share DROP_OFF.
        UiStateName.RhDropOff,
        UiStateName.RhUnratedJourney,
        UiStateName.RhTips,
        UiStateName.RhValdeTro -> "DROP_OFF"
        else -> ""
    }
}
