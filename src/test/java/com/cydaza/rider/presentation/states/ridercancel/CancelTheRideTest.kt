package com.cydaza.rider.presentation.states.ridercancel

import app.di.factories2.CancelReasonPresenter
import app.di.factories2.CancelReasonView
import app.journey.state2.RHStateName
import app.quanevan.QuaneVan
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rider.cancelreason.RiderCancelReason
import sylafen.CancelJourneyActions
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp
import testsupport.startedApp
import java.lang.reflect.Proxy

/** Job 17: in the started app, the rider cancels the hired ride and gives one of the offered cancel reasons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CancelTheRideTest {

    @Test
    fun cancelledRideKeepsTheReasonTheRiderPicked() {
        val rider = RiderOnServer()
        val graph = signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get()
        // The hired screen's cancel actions and the cancel-reason dialog's presenter, as the home's own component joins them.
        val component = startedApp.createPresenter(home)
        fun <T> part(name: String): T = component.javaClass.getMethod(name).apply { isAccessible = true }.invoke(component) as T
        val cancel = part<CancelJourneyActions>("getCancelJourneyActions")
        val reasons = part<CancelReasonPresenter>("getCancelReasonPresenter")
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val states = graph.rhStateManager.observeJourney(journeyId).test()
        AuthStack.awaitMain("the hired state") { states.values().any { it.name == RHStateName.HIRED } }
        val hired = QuaneVan(states.values().first { it.name == RHStateName.HIRED })
        states.dispose()

        cancel.cancelJourney(journeyId) // the cancel confirmation
        AuthStack.awaitMain("the cancel on the server") { rider.state(journeyId)["name"].asString == "rider cancel" }

        val offered = mutableListOf<RiderCancelReason>()
        val picked = mutableListOf<String>()
        reasons.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CancelReasonView::class.java)) { _, m, args ->
            when (m.name) {
                "showReasons" -> @Suppress("UNCHECKED_CAST") offered.addAll(args[0] as List<RiderCancelReason>)
                "onReasonSelected" -> picked += args[0] as String
            }
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as CancelReasonView)
        reasons.loadReasons(journeyId)
        AuthStack.awaitMain("the cancel reasons") { offered.isNotEmpty() }
        val reason = offered.first { it.reasonDescription == "My plans changed" }
        reasons.sendReason(reason.reasonId, hired, false)
        AuthStack.awaitMain("the reason sent") { picked.isNotEmpty() }

        assertEquals(listOf(reason.reasonId), picked)
        assertEquals(reason.reasonId, rider.state(journeyId)["cancel_reason"].asString)
    }
}
