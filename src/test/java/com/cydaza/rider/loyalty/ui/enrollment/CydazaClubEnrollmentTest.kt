/*
 * Each test signs a new stub rider into the started app and drives the club screens with
 * Robolectric. View models are fetched with ViewModelProvider and the activity's own factory, so
 * the test acts on the same instance the activity uses. awaitMain waits on the main thread until a
 * state is reached, and each cast after it relies on that wait. home() builds a new club home
 * activity on each call, so a later check does not reuse an earlier screen's state.
 */
package com.cydaza.rider.loyalty.ui.enrollment

import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.loyalty.ui.home.CydazaClubHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import unnamed.CabifyClubHomeViewModel
import unnamed.CydazaClubHomeState
import unnamed.EnrollmentFlowState
import unnamed.EnrollmentFlowViewModel

/** Job 33 (Cydaza Club home / enrollment): in the started app, a rider joins the club through the enrollment form and the club home shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CydazaClubEnrollmentTest {

    private fun home(): CydazaClubHomeState.Content {
        val screen = Robolectric.buildActivity(CydazaClubHomeActivity::class.java).setup().get()
        // Scoped to the activity's ViewModelStore, this returns the instance the screen itself
        // created.
        val home = ViewModelProvider(screen, screen.viewModelFactory)[CabifyClubHomeViewModel::class.java]
        awaitMain("the club home") { home.currentState is CydazaClubHomeState.Content }
        return home.currentState as CydazaClubHomeState.Content
    }

    @Test
    fun riderJoinsTheClubAndTheHomeShowsTheLevel() {
        signInToStartedApp(RiderOnStub.signUp(name = "Lucia").token)
        assertFalse(home().enrolled)

        val screen = Robolectric.buildActivity(EnrollmentFlowActivity::class.java).setup().get()
        val flow = ViewModelProvider(screen, screen.viewModelFactory)[EnrollmentFlowViewModel::class.java]
        awaitMain("the enrollment form") { flow.currentState is EnrollmentFlowState.Form }
        val form = flow.currentState as EnrollmentFlowState.Form
        // The name field comes filled from the sign-up name, but the form cannot be sent until the
        // date of birth and the terms are filled in.
        assertEquals("Lucia", form.fields.single { it.id == "name" }.value)
        assertFalse(form.canSubmit)
        flow.onFieldChanged("birth_date", "1990-05-17")
        flow.onFieldChanged("accept_terms", "true")
        flow.submit()
        // Enrolled is compared by equality, so the flow must reach exactly that state.
        awaitMain("the form accepted") { flow.currentState == EnrollmentFlowState.Enrolled }

        val shown = home()
        assertTrue(shown.enrolled)
        // The level, next-level text and benefits are what the stub server gives a newly enrolled
        // rider.
        assertEquals("bronze", shown.level)
        assertEquals("10 rides to Silver", shown.toNextLevelInfo)
        assertEquals(listOf("Discounts"), shown.benefits.map { it.title })
    }

    @Test
    fun aRefusedFormStaysWithTheServersReason() {
        signInToStartedApp(RiderOnStub.signUp(name = "Lucia").token)
        val screen = Robolectric.buildActivity(EnrollmentFlowActivity::class.java).setup().get()
        val flow = ViewModelProvider(screen, screen.viewModelFactory)[EnrollmentFlowViewModel::class.java]
        awaitMain("the enrollment form") { flow.currentState is EnrollmentFlowState.Form }
        // A 2015 birth date is under 18, which the stub server refuses.
        flow.onFieldChanged("birth_date", "2015-01-01")
        flow.onFieldChanged("accept_terms", "true")
        flow.submit()
        // The cast assumes the flow stays on the form while the refusal arrives.
        awaitMain("the server's reason") { (flow.currentState as EnrollmentFlowState.Form).errorMessage != null }

        val form = flow.currentState as EnrollmentFlowState.Form
        assertEquals("Date of birth (YYYY-MM-DD) must be 18 or older", form.errorMessage)
        assertFalse(form.sending)
        // After the refusal, a new club home still shows the rider as not enrolled.
        assertFalse(home().enrolled)
    }
}
