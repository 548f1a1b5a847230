package com.cydaza.rider.loyalty.ui.enrollment

import com.cydaza.rider.loyalty.injector.CydazaClubModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import unnamed.CabifyClubHomeViewModel
import unnamed.CabifyClubHomeViewModelFactory
import unnamed.CydazaClubHomeState
import unnamed.EnrollmentFlowState
import unnamed.EnrollmentFlowViewModel
import unnamed.EnrollmentFlowViewModelFactory

/** Job 33 (Cydaza Club home / enrollment): a rider joins the club through the enrollment form and the club home shows it. */
@RunWith(RobolectricTestRunner::class)
class CydazaClubEnrollmentTest {

    private val rider = RiderOnStub.signUp(name = "Lucia")
    private val module = CydazaClubModule()

    private fun home() = CabifyClubHomeViewModelFactory(
        module.provideCydazaClubHomeApiDefinition(rider.environment, rider.apiClient), InPlaceSchedulers,
    ).create(CabifyClubHomeViewModel::class.java)

    private fun enrollment() = EnrollmentFlowViewModelFactory(
        module.provideEnrollmentApiDefinition(rider.environment, rider.apiClient), InPlaceSchedulers,
    ).create(EnrollmentFlowViewModel::class.java)

    @Test
    fun riderJoinsTheClubAndTheHomeShowsTheLevel() {
        assertFalse((home().currentState as CydazaClubHomeState.Content).enrolled)

        val flow = enrollment()
        val form = flow.currentState as EnrollmentFlowState.Form
        assertEquals("Lucia", form.fields.single { it.id == "name" }.value)
        assertFalse(form.canSubmit)
        flow.onFieldChanged("birth_date", "1990-05-17")
        flow.onFieldChanged("accept_terms", "true")
        flow.submit()
        assertEquals(EnrollmentFlowState.Enrolled, flow.currentState)

        val shown = home().currentState as CydazaClubHomeState.Content
        assertTrue(shown.enrolled)
        assertEquals("bronze", shown.level)
        assertEquals("10 rides to Silver", shown.toNextLevelInfo)
        assertEquals(listOf("Discounts"), shown.benefits.map { it.title })
    }

    @Test
    fun aRefusedFormStaysWithTheServersReason() {
        val flow = enrollment()
        flow.onFieldChanged("birth_date", "2015-01-01")
        flow.onFieldChanged("accept_terms", "true")
        flow.submit()

        val form = flow.currentState as EnrollmentFlowState.Form
        assertEquals("Date of birth (YYYY-MM-DD) must be 18 or older", form.errorMessage)
        assertFalse(form.sending)
        assertFalse((home().currentState as CydazaClubHomeState.Content).enrolled)
    }
}
