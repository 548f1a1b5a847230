/*
 * Checks how toUniqueCodeInfo maps a LoyaltyPartnerUniqueCode built by info. By default that code
 * has a code but no placeholder, claim or not-available label. The file also checks
 * LoyaltyPartnerBasePresenter's redeem path. The presenter gets two TestSchedulers, so the test
 * decides when the background redeem and the main-thread reload run. Collaborators the redeem
 * never touches are proxies that throw if called.
 */
package loyalty.partner.ui

import app.loyalty.partners.LoyaltyPartnerBasePresenter
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyUniqueCodeClaimAction
import discounts.DiscountCodeSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import loyalty.partner.ui.UniqueCodeInfo.UniqueCodeAvailability
import loyalty.partner.ui.UniqueCodeInfo.UniqueCodeContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor

/**
 * Job 32 (loyalty club: a partner's detail, LoyaltyPartnerBasePresenter): how a partner's unique code is shown
 * (toUniqueCodeInfo): a placeholder before the code itself, and its availability in order: a "not available"
 * label, then a claim cooldown with the seconds left, then the claim label; with neither code nor placeholder,
 * no unique code at all. A redeemed discount's reload runs on the main thread, after the redeem's answer.
 */
@RunWith(RobolectricTestRunner::class)
class UniqueCodeInfoMappingTest {

    private fun info(code: String? = "CYD-4821", placeholder: String? = null, claim: LoyaltyUniqueCodeClaimAction? = null,
                     notAvailable: String? = null) = LoyaltyPartnerUniqueCode(code, placeholder, claim, notAvailable).toUniqueCodeInfo()

    @Test
    fun aPlaceholderIsShownBeforeTheCodeAndNotAvailableBeforeAnyClaim() {
        // The placeholder wins even though a code is present. The not-available label wins over a
        // claim that is still in its cooldown.
        assertEquals(UniqueCodeInfo(UniqueCodeContent.Placeholder("••••"), UniqueCodeAvailability.NotAvailableLabel("Sold out")),
            info(placeholder = "••••", claim = LoyaltyUniqueCodeClaimAction("Get a code", 3600), notAvailable = "Sold out"))
    }

    @Test
    fun aCodeInItsClaimCooldownShowsTheSecondsLeft() {
        // With no placeholder the code itself is shown. A positive cooldown of 3600 becomes
        // ClaimCooldown(3600).
        assertEquals(UniqueCodeInfo(UniqueCodeContent.Code("CYD-4821"), UniqueCodeAvailability.ClaimCooldown(3600)),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a code", 3600)))
    }

    @Test
    fun aClaimWithNoCooldownLeftShowsItsLabel() {
        // A cooldown of 0 and a missing cooldown both fall through to the claim label.
        assertEquals(UniqueCodeAvailability.ClaimLabel("Get a new code"),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a new code", 0))!!.availability)
        assertEquals(UniqueCodeAvailability.ClaimLabel("Get a new code"),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a new code", null))!!.availability)
        // With no claim and no label there is no availability, but the code is still shown.
        assertNull(info()!!.availability)
    }

    @Test
    fun withNeitherCodeNorPlaceholderNoUniqueCodeIsShown() {
        // A claim alone does not make a unique code, so the whole result is null.
        assertNull(info(code = null, claim = LoyaltyUniqueCodeClaimAction("Get a code", null)))
    }

    @Test
    fun theReloadAfterARedeemedDiscountRunsOnTheMainThread() {
        val worker = TestScheduler()
        val main = TestScheduler()
        // The two schedulers run nothing until triggered, so each step of the redeem can be
        // observed on its own.
        val schedulers = object : SchedulerProvider2 {
            override fun backgroundScheduler() = worker
            override fun mainScheduler() = main
            // Commands run at once on the calling thread.
            override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
        }
        val discount = LoyaltyPartnerDetailUI("logo", null, null, PartnerType.DISCOUNT, "CYD-10", null, null,
            LoyaltyPartnerActionUI(null, "Redeem", null, loading = false, enabled = true), LoyaltyPartnerToSUI(TermsType.TEXT, "Terms"),
            "Partner", null)
        val redeem = object : DiscountCodeSource { override fun redeem(code: String) = Completable.complete() }
        // The presenter starts with discount content that already holds the code to redeem.
        val partner = object : LoyaltyPartnerBasePresenter(PartnerState.Content(discount, showTerms = false), notUsed(), notUsed(),
            schedulers, redeem, notUsed(), notUsed()) {
            // This stream never emits, so the reload stays pending and the state stays Loading
            // long enough to assert.
            override fun fetchPartnerDetail() = Single.never<LoyaltyPartnerDetail>()
        }

        partner.onActionClicked()
        // Running only the worker completes the redeem, yet the action still shows loading because
        // the main-thread step has not run.
        worker.triggerActions()
        assertEquals(true, (partner.state as? PartnerState.Content)?.partnerDetails?.action?.loading)
        // Only now does the reload start, switching the state to Loading.
        main.triggerActions()
        assertEquals(PartnerState.Loading, partner.state)
    }

    /** What the partner screen holds but a redeem never reads. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the redeem path")
    } as T
}
