/*
 * Turns each emission of ongoing journeys into an ordered list of menu chips: error first, then
 * active, then reserved. getStream maps the upstream stream through buildMenuChips, which counts
 * active journeys in NOT_FOUND or either cancel state as errors, treats the rest of the active
 * ones as active, and counts reserved ones; resolveActiveState then labels the active chip. Chips
 * whose count is zero are left out, so the list can be empty.
 */
package menu2

import com.cydaza.rider.domain.menu.ActiveState
import com.cydaza.rider.domain.menu.MenuChip
import app.journey.state2.RHStateName
import journeys.DistinctJourneysStream
import journeys.OngoingJourneys
import io.reactivex.Observable
import java.util.LinkedList

class MenuChipsProvider(private val subscribeBelbeRex: DistinctJourneysStream) : MenuChipsSource {

    override fun getStream(): Observable<List<MenuChip>> =
            subscribeBelbeRex
                    .getStream().map { ongoingJourneys ->
                        buildMenuChips(ongoingJourneys)
                    }

    fun resolveActiveState(ongoingJourneys: OngoingJourneys, activeJourneys: Int): ActiveState {
        // START only when every non-error active journey is HIRED, ARRIVED or PICK_UP; e.g. two
        // active, both PICK_UP, gives START, while one PICK_UP and one DROP_OFF fall through to
        // ACTIVE.
        val startActiveJourneys = ongoingJourneys.getActive().filter { (it.name == RHStateName.HIRED || it.name == RHStateName.ARRIVED || it.name == RHStateName.PICK_UP) }
        if (activeJourneys == startActiveJourneys.size) {
            return ActiveState.START
        }
        // DROP_OFF likewise needs all non-error active journeys in DROP_OFF; any mix returns
        // ACTIVE.
        val dropOffStateJourneys = ongoingJourneys.getActive().filter { it.name == RHStateName.DROP_OFF }
        if (activeJourneys == dropOffStateJourneys.size) {
            return ActiveState.DROP_OFF
        }
        return ActiveState.ACTIVE
    }

    fun buildMenuChips(ongoingJourneys: OngoingJourneys): List<MenuChip> {
        val result = LinkedList<MenuChip>()
        val statesWithError = ongoingJourneys.getActive().filter { it.name == RHStateName.NOT_FOUND || it.name == RHStateName.DRIVER_CANCEL || it.name == RHStateName.RIDER_CANCEL }
        val errorJourneys = statesWithError.size
        // Errored journeys are subtracted so they are counted only in the error chip.
        val activeJourneys = ongoingJourneys.getActive().size - errorJourneys
        val scheduledJourneys = ongoingJourneys.getReserved().size
        if (errorJourneys > 0) {
            result.add(MenuChip.Error(errorJourneys))
        }
        if (activeJourneys > 0) {
            val activeState = resolveActiveState(ongoingJourneys, activeJourneys)
            result.add(MenuChip.Active(activeJourneys, activeState))
        }
        if (scheduledJourneys > 0) {
            result.add(MenuChip.Reserve(scheduledJourneys))
        }
        return result
    }
}
