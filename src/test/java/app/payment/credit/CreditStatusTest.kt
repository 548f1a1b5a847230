package app.payment.credit

import app.cache2.InMemoryCache
import app.credit.usecase.CreditModule
import app.injection.SystemClock2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedUpRider

/** Job 28 (credit): the rider's credit is shown, and once enabled the shown status says so (not the cached one). */
@RunWith(RobolectricTestRunner::class)
class CreditStatusTest {

    @Test
    fun enabledCreditIsShownEnabled() {
        val rider = SignedUpRider.create()
        val m = CreditModule()
        val resource = m.provideCreditResource(
            m.provideCreditApi(m.provideCreditApiDefinition(SignedUpRider.environment, rider.apiClient)),
            m.provideCachedRepository(m.provideInMemoryCache(SystemClock2())),
        )
        val status = m.provideCreditStatusUseCase(resource)

        val before = status.execute(false).blockingGet()
        assertTrue(before.shouldDisplay)
        assertFalse(before.enabled)
        assertEquals("€0.00", before.amountFormatted)

        m.provideCreditFeature(resource).enable(true).blockingAwait()

        assertTrue(status.execute(false).blockingGet().enabled)
    }
}
