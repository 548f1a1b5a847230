package com.cydaza.rider.presentation.vouchers

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.UiState2
import com.cydaza.rider.R
import applink.AppLinkDestination
import applink.AppLinkViewState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import vouchers.VouchersView
import vouchers.VouchersViewState
import vouchers2.VouchersListFragment

/** Job 29 (vouchers): in the started app, a promo code claimed from its link shows up in the rider's discount list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class VouchersClaimTest {

    @Test
    fun claimedCodeJoinsTheDiscountList() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        // What PromotionsDeeplinkHandler leaves for the vouchers screen from /promotions?promocode=welcome10&autoclaim=true.
        graph.viewStateSink.saveViewState(VouchersView::class, AppLinkViewState.AppLinkDestinationViewState(
            AppLinkDestination.PROMOTIONS, VouchersViewState("welcome10", true)))

        val screen = Robolectric.buildActivity(VouchersActivity::class.java).setup().get()

        fun list() = screen.supportFragmentManager.fragments.filterIsInstance<VouchersListFragment>().singleOrNull()
        AuthStack.awaitMain("the discount list") { frame(); list()?.discountsState?.discounts?.isNotEmpty() == true }
        val discount = list()!!.discountsState.discounts.single()
        assertEquals("10% off your next rides", discount.title)
    }

    /** A failed load shows the error screen; its retry loads the list again, which takes the error's place, with its close button. */
    @Test
    fun retryAfterAFailedLoadShowsTheListAgain() {
        ShadowChoreographer.setPaused(true)
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        graph.viewStateSink.saveViewState(VouchersView::class, AppLinkViewState.AppLinkDestinationViewState(
            AppLinkDestination.PROMOTIONS, VouchersViewState("welcome10", true)))
        val screen = Robolectric.buildActivity(VouchersActivity::class.java).setup().get()
        fun list() = screen.supportFragmentManager.fragments.filterIsInstance<VouchersListFragment>().singleOrNull()
        AuthStack.awaitMain("the discount list") { frame(); list()?.discountsState?.discounts?.isNotEmpty() == true }
        val list = list()!!
        val error = screen.findViewById<View>(R.id.errorView)!!

        list.state = UiState2.IdleState() // what the presenter sets when the load fails
        assertTrue(error.isVisible)
        list.presenter.retry() // the error screen's retry
        AuthStack.awaitMain("the list in the error's place") { frame(); !error.isVisible }
        assertTrue(list.binding.voucherListComposeContent.isVisible && list.binding.voucherListComposeContainer.isVisible)
        assertTrue("the close button, hidden with the error", screen.brandButton.isVisible)
    }
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
