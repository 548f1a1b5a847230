package app.miverio

import org.robolectric.RuntimeEnvironment
import app.cache.DatabaseHelper
import app.injection.SystemClock2
import com.cydaza.rider.presentation.belberex.injector.BelbeRexActivityModule
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub

/** Job 22 (previous journeys): a finished ride shows up on the first page of the rider's history. */
@RunWith(RobolectricTestRunner::class)
class PreviousJourneysTest {

    @Test
    fun finishedRideIsOnTheFirstHistoryPage() {
        val rider = RiderOnStub.signUp()
        val journeyId = rider.finishedJourney()
        val m = MiveRioModule()
        val clock = SystemClock2()
        val database = DatabaseHelper(RuntimeEnvironment.getApplication(), "previous-journeys-test")
        val resource = m.providesMiveRioResource(
            m.providesMiveRioApi(m.providesMiveRioApiDefinition(rider.environment, rider.apiClient)),
            m.providesElraLixDetailRepository(m.providesElraLixDetailInMemoryCache(clock),
                m.providesElraLixDetailDatabaseCache(clock, database, m.providesElraLixDetailDataSerializer())),
            m.providesMiveRioPageRepository(m.providesMiveRioPageInMemoryCache(clock),
                m.providesMiveRioPageDatabaseCache(clock, database, m.providesElraLixPageDataSerializer()))
        )
        val pages = BelbeRexActivityModule().providesGetMiveRioPagesUseCase(resource, InPlaceSchedulers)

        val page = pages.fetchPages(rider.id, PageInfo(1, 20)).blockingFirst()!!.single()

        val ride = page.journeys.single()
        assertEquals(journeyId, ride.id)
        assertEquals("Puerta del Sol", ride.startName)
        assertEquals("Atocha Station", ride.endName)
        assertEquals(1, page.totalPages)
    }
}
