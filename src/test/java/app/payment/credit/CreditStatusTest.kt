package app.payment.credit

import android.webkit.CookieManager
import app.credit.usecase.CreditModule
import app.injection.SystemClock2
import creditstate.CreditHistoryState
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.InPlaceSchedulers
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import webauth.GetWebAuthorizationConfig
import webauth.WebAuthConfig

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

    /** The credit history page of an IAM rider that asks for a fresh grant code (realm_change_needs_grant_code) is
     *  opened again with one (CreditHistoryActivity hands its URL to the presenter's authorizeUrl): the code reaches
     *  that page as a cookie, set as CreditHistoryScreen sets each of the state's cookies. The authorization is the one
     *  GetWebAuthorizationConfigImpl gives an IAM session, which the server stand-in has none of. */
    @Test
    fun aFreshGrantCodeReachesThePageThatAskedForIt() {
        val page = "https://rider.example/payment_methods/wallet/w-1/?realm_change_needs_grant_code=true"
        val iamSession = object : GetWebAuthorizationConfig {
            override fun execute(url: String, authMode: GetWebAuthorizationConfig.AuthMode) =
                Single.just(WebAuthConfig(mapOf("grant_code" to "g-1"), mapOf("Authorization" to "Bearer t-1"), hasIAMGrantCode = true))
        }
        val presenter = CreditCodePresenter(notUsed(), InPlaceSchedulers, notUsed(), notUsed(), notUsed(), notUsed(),
            notUsed(), notUsed(), notUsed(), iamSession)

        presenter.authorizeUrl(page)

        val cookies = CookieManager.getInstance()
        (presenter.state as CreditHistoryState.Success).webViewState.cookies.forEach { (url, cookie) -> cookies.setCookie(url, cookie) }
        assertEquals("grant_code=g-1", cookies.getCookie(page))
    }

    /** A part of the presenter that opening the page with a fresh grant code never reaches. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the grant code path")
    } as T
}
