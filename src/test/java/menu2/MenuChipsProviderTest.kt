package menu2

import app.journey.state2.RHStateName
import com.cydaza.rider.domain.menu.MenuChip
import com.cydaza.rider.domain.state.RHState
import com.google.gson.Gson
import io.reactivex.Observable
import journeys.DistinctJourneysStream
import journeys.OngoingJourneys
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 9 (home and side menu): the chips the side menu shows for the rider's ongoing journeys (MenuChipsProvider,
 * from MenuModule): failed journeys (not found, cancelled) as an error chip, the others as one active chip whose
 * state is "start" when all are met by their driver and "drop off" when all are at drop-off, then the reserved
 * ones, each chip only when it counts any.
 */
class MenuChipsProviderTest {

    /** A journey state with only its name, the one field the chips read. */
    private fun state(name: RHStateName): RHState = Gson().fromJson("""{"name":"${name.name}"}""", RHState::class.java)

    private fun chips(active: List<RHStateName>, reserved: List<RHStateName> = emptyList()): List<String> {
        val journeys = OngoingJourneys(active.map(::state), reserved.map(::state))
        val stream = object : DistinctJourneysStream {
            override fun getStream() = Observable.just(journeys)
        }
        return MenuChipsProvider(stream).getStream().blockingFirst().map {
            when (it) {
                is MenuChip.Error -> "error ${it.items}"
                is MenuChip.Active -> "active ${it.items} ${it.state}"
                is MenuChip.Reserve -> "reserve ${it.items}"
                else -> it.javaClass.simpleName
            }
        }
    }

    @Test
    fun noOngoingJourneysGiveNoChips() {
        assertEquals(emptyList<String>(), chips(emptyList()))
    }

    @Test
    fun failedJourneysAreCountedApartFromTheActiveOnesAndReservedComeLast() {
        val active = listOf(RHStateName.NOT_FOUND, RHStateName.HIRED, RHStateName.DRIVER_CANCEL, RHStateName.PICK_UP)

        assertEquals(listOf("error 2", "active 2 START", "reserve 2"),
            chips(active, reserved = listOf(RHStateName.RESERVE, RHStateName.RESERVE)))
    }

    @Test
    fun journeysAllAtDropOffShowTheDropOffState() {
        assertEquals(listOf("active 2 DROP_OFF"), chips(listOf(RHStateName.DROP_OFF, RHStateName.DROP_OFF)))
    }

    @Test
    fun journeysInMixedStatesShowThePlainActiveState() {
        assertEquals(listOf("active 2 ACTIVE", "reserve 1"),
            chips(listOf(RHStateName.HIRE, RHStateName.ARRIVED), reserved = listOf(RHStateName.RESERVE)))
    }
}
