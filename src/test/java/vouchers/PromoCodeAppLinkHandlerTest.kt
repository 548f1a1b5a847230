/*
 * Checks which promo code PromoCodeAppLinkHandler claims from an app link and what it tracks. Each
 * open call builds a new handler whose collaborators record into two shared lists: the codes
 * passed to redeem, and the toString of every AnalyticsEvent given to track. The assertions read
 * those lists right after open returns, so they need the claim and its tracking done by then.
 */
package vouchers

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.net.Uri
import app.applink.AppLinkState
import com.cydaza.rider.data.discounts.DiscountException
import discounts.DiscountCodeSource
import invitations.PromoCodeSource
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import java.lang.reflect.Proxy

/**
 * Job 29 (vouchers and promo codes): the code that an app link claims silently (PromoCodeAppLinkHandler, the
 * AppLinkListener of VoucherUseCaseModule): a /home link's promocode wins over a code stored before sign-up, the
 * stored one is claimed as an auto-claim when the link brings none, nothing is claimed without a code, and a
 * refused claim is reported with its constraint.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeAppLinkHandlerTest {

    private val claimed = mutableListOf<String>()
    private val events = mutableListOf<String>()
    /**
     * The claim is a var so a test can set what redeem answers before each open call; by default
     * every claim completes.
     */
    private var claim: (String) -> Completable = { Completable.complete() }

    /**
     * A null link gives an AppLinkState with a null uri; the stored code is returned on every
     * execute call.
     */
    private fun open(link: String?, storedCode: String?) = PromoCodeAppLinkHandler(
        claimDiscountUseCase = object : DiscountCodeSource {
            // The code is recorded when redeem is called, whether the claim later succeeds or
            // fails.
            override fun redeem(code: String) = claim(code).also { claimed += code }
        },
        threadScheduler = InPlaceSchedulers,
        analyticsService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "track") events += (args[0] as AnalyticsEvent).toString(); null
        } as AnalyticsTracker,
        getLocalPromoCodeUseCase = object : PromoCodeSource {
            override fun execute() = storedCode
        },
    ).onAppLinkState(AppLinkState(uri = link?.let(Uri::parse)))

    @Test
    fun aHomeLinksCodeWinsOverAStoredOne() {
        open("cydaza:///home?promocode=SPRING10", storedCode = "WELCOME")

        assertEquals(listOf("SPRING10"), claimed)
        // A code taken from the link is tracked with user_closed_app_before_signup=false, then a
        // success event follows once the claim completes.
        assertEquals(listOf(
            "AnalyticsEvent with name=app-builder1_add_voucher_autoclaim and properties={code=SPRING10, user_closed_app_before_signup=false}",
            "AnalyticsEvent with name=app-builder1_add_voucher_code_success and properties={code=SPRING10}"), events)
    }

    @Test
    fun theStoredCodeIsAutoClaimedWhenTheLinkIsNotHome() {
        open("cydaza:///promotions?promocode=SPRING10", storedCode = "WELCOME")

        assertEquals(listOf("WELCOME"), claimed)
        // Only the first event is checked; the stored code carries
        // user_closed_app_before_signup=true.
        assertEquals("AnalyticsEvent with name=app-builder1_add_voucher_autoclaim and properties={code=WELCOME, " +
            "user_closed_app_before_signup=true}", events.first())
    }

    @Test
    fun withNoCodeNothingIsClaimedOrTracked() {
        open(null, storedCode = null)

        assertEquals(emptyList<String>(), claimed)
        // With no link code and no stored code, redeem is never called and nothing is tracked.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun aRefusedClaimIsReportedWithItsConstraintOrAsUnknown() {
        claim = { Completable.error(DiscountException("refused", "already_used")) }
        open("cydaza:///home?promocode=SPRING10", storedCode = null)
        // The second open reuses the same lists, so the events of both claims are checked
        // together.
        claim = { Completable.error(IllegalStateException()) }
        open(null, storedCode = "WELCOME")

        // The filter keeps only failure events, because "add_voucher_code_success and" does not
        // contain "add_voucher_code and"; a DiscountException's constraint becomes fail_reason,
        // and any other error gives unknown.
        assertEquals(listOf(
            "AnalyticsEvent with name=app-builder1_add_voucher_code and properties={code=SPRING10, fail_reason=already_used}",
            "AnalyticsEvent with name=app-builder1_add_voucher_code and properties={code=WELCOME, fail_reason=unknown}"),
            events.filter { "name=app-builder1_add_voucher_code and" in it })
    }
}
