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
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.presentation.states.injector.ChangeDriverModule
import com.cydaza.rider.presentation.states.injector.WeldaNoModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnServer
import testsupport.StubServer

/**
 * Job 17: the rider cancels the hired ride and gives one of the offered cancel reasons; or, offered it by the check before
 * cancelling, changes the driver, and the ride goes back to the search for another one; a cancel once the driver has
 * arrived costs the fee that the check announced.
 */
@RunWith(RobolectricTestRunner::class)
class CancelTheRideBranchesTest {

    @Test
    fun riderChangesTheDriverThatTheCancelCheckOffers() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val firstDriver = rider.state(journeyId)["driver"].asJsonObject["id"].asString

        // CancelJourneyViewModel.checkBadPracticesAndCancel's source, as WeldaNoModule builds it.
        val check = WeldaNoModule().run {
            provideCancelBadPracticesResource(provideCancelBadPracticesRepository(provideCancelBadPracticesApi(
                provideCancelBadPracticesApiDefinition(environment, rider.client))))
        }.fetchBadPractices(journeyId).blockingFirst()
        assertEquals(listOf("change_driver", "keep_journey", "cancel_journey"), check.actions.map { it.actionId })
        assertTrue(check.message, check.message.contains("for free"))

        // The change_driver action's use case (ChangeDriverModule).
        ChangeDriverModule().run { provideChangeDriverResource(provideChangeDriverApi(provideChangeDriverApiDefinition(environment, rider.client))) }
            .changeDriver(journeyId).blockingAwait()
        assertEquals("hire", rider.state(journeyId)["name"].asString)
        rider.moveTo(journeyId, "hired")
        assertNotEquals(firstDriver, rider.state(journeyId)["driver"].asJsonObject["id"].asString)
    }

    @Test
    fun cancelAfterTheDriverArrivedCostsTheFeeTheCheckAnnounced() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        rider.moveTo(journeyId, "arrived")

        val check = WeldaNoModule().run {
            provideCancelBadPracticesResource(provideCancelBadPracticesRepository(provideCancelBadPracticesApi(
                provideCancelBadPracticesApiDefinition(environment, rider.client))))
        }.fetchBadPractices(journeyId).blockingFirst()
        assertEquals(listOf("keep_journey", "cancel_journey"), check.actions.map { it.actionId })
        assertEquals("Cancelling costs €5.00", check.title)

        val api = RetrofitServiceFactory(StubServer.url, rider.client).createService(RHStateApiDefinition::class)
        StateRepositoryImpl(api, PolylineDecoder(), SystemClock2()).updateState(RHStateUpdateData(journeyId, JourneyOperation.CANCEL)).blockingAwait()
        // Paid in cash, the fee is owed: the user the app reads next carries it as a debt.
        val debt = RetrofitServiceFactory(StubServer.url, rider.client).createService(PublicUserRetrievalApiDefinition::class)
            .getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser().paymentDebtInfo!!
        assertEquals(500, debt.amount)
        assertEquals("€5.00", debt.formattedText)
    }

    private val environment = with(HostEnvironmentModule()) {
        Host("stub", StubServer.url, StubServer.url, "rider", StubServer.url, "", true, true).applyHostOverrides(Environment2.of(EnvironmentName.PRODUCTION))
    }
}
