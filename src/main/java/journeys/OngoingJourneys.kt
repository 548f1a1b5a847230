/*
 * Pairs active and reserved journey states; as a data class, its equality compares both lists.
 */
package journeys

import com.cydaza.rider.domain.state.RHState

data class OngoingJourneys(
    private val active: List<RHState>,
    private val reserved: List<RHState>
) {

    fun getActive(): List<RHState> = active

    fun hasActive() = active.isNotEmpty()

    fun hasReserved() = reserved.isNotEmpty()

    fun getReserved(): List<RHState> = reserved
}
