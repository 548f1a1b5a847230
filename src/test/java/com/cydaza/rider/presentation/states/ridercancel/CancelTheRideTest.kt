package com.cydaza.rider.presentation.states.ridercancel

import api.RetrofitServiceFactory
import app.di.factories2.CancelReasonModule
import app.di12.HostEnvironmentModule
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host
import app.injection.SystemClock2
import app.journey.route.PolylineDecoder
import app.journey3.JourneyOperation
import app.journey3.RHStateUpdateData
import app.rider.state.StateRepositoryImpl
import com.cydaza.rider.data.state.RHStateApiDefinition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnServer
import testsupport.StubServer

/** Job 17: the rider cancels the hired ride and gives one of the offered cancel reasons. */
@RunWith(RobolectricTestRunner::class)
class CancelTheRideTest {

    @Test
    fun cancelledRideKeepsTheReasonTheRiderPicked() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        // JourneyCancelerImpl's state update, through StateModule.provideStateService's repository.
        val api = RetrofitServiceFactory(StubServer.url, rider.client).createService(RHStateApiDefinition::class)
        StateRepositoryImpl(api, PolylineDecoder(), SystemClock2())
            .updateState(RHStateUpdateData(journeyId, JourneyOperation.CANCEL)).blockingAwait()

        val module = CancelReasonModule()
        val stubHost = Host("stub", StubServer.url, StubServer.url, "rider", StubServer.url, "", true, true)
        val environment = with(HostEnvironmentModule()) { stubHost.applyHostOverrides(Environment2.of(EnvironmentName.PRODUCTION)) }
        val resource = module.provideRiderCancelReasonResource(
            module.provideCancelReasonApi(module.provideRiderCancelReasonApiDefinition(environment, rider.client)))
        val reason = module.provideGetRiderCancelReasons(resource).fetchRiderCancelReasons(journeyId).blockingFirst()
            .first { it.reasonDescription == "My plans changed" }
        module.provideSendRiderCancelReason(resource).submitCancelReason(reason.reasonId, journeyId).blockingAwait()

        val state = rider.state(journeyId)
        assertEquals("rider cancel", state["name"].asString)
        assertEquals(reason.reasonId, state["cancel_reason"].asString)
    }
}
