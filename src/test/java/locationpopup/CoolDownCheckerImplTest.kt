package locationpopup

import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.InPlaceSchedulers
import java.util.Date

/**
 * Job 10 (pick pickup and destination on home): whether a home service's location popup is shown
 * (CoolDownCheckerImpl over the popup's display store, as JourneyModule and LocationPopupModule join them): a
 * popup never shown is shown, and one shown before only once its cool-down has fully passed; each show is
 * recorded.
 */
class CoolDownCheckerImplTest {

    private var now = Date(1_700_000_000_000)
    private val clock = object : Clock2 {
        override fun currentDate() = now
        override fun currentTimeMillis() = now.time
    }
    private val store = LocationPopupDisplayStore(ReactiveCache(listOf(
        InMemoryCache<String, LocationPopupDisplayDate>(1, clock, listOf(VersionValidityPolicy(1))))))
    private val checker = CoolDownCheckerImpl(store, clock, InPlaceSchedulers)

    private fun shown(id: String = "airport", coolDown: Long = 60_000) = checker.shouldShow(id, coolDown).blockingFirst()

    @Test
    fun aPopupNeverShownIsShownAndTheShowIsRecorded() {
        assertTrue(shown())
        assertEquals(now, store.getDisplayDate("airport"))
    }

    @Test
    fun aPopupShownBeforeWaitsUntilItsCoolDownHasFullyPassed() {
        val firstShow = now
        shown()

        now = Date(firstShow.time + 60_000)
        assertFalse(shown())
        assertEquals(firstShow, store.getDisplayDate("airport"))

        now = Date(firstShow.time + 60_001)
        assertTrue(shown())
        assertEquals(now, store.getDisplayDate("airport"))
    }
}
