/*
 * Holds either an asset-sharing state or a ride-hailing state.
 */
package app.alvalin

import app.journey.state.AsState
import com.cydaza.rider.domain.state.RHState

sealed class TravelState {
	data class MibeNixState(val state: AsState) : TravelState()
	data class AlvaLinState(val state: RHState) : TravelState()
}
