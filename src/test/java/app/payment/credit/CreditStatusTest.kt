package app.payment.credit

import app.credit.usecase.CreditModule
import app.injection.SystemClock2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/**
 * Job 28 (credit): the rider's credit is shown, and once enabled the shown status says so (not the cached one). The
 * credit screen (CreditHistoryNativeActivity) stays loading for a rider with a wallet, as its presenter's wallet content
 * is empty in the first commit, so the credit chain is built as CreditModule builds it, on the signed-in rider's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CreditStatusTest {

    @Test
    fun enabledCreditIsShownEnabled() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        val m = CreditModule()
        val resource = m.provideCreditResource(
            m.provideCreditApi(m.provideCreditApiDefinition(graph.environment, graph.apiClient)),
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
