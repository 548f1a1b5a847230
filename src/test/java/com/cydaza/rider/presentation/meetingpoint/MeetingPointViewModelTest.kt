package com.cydaza.rider.presentation.meetingpoint

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 46 (meeting point instructions): in the started app, the hub screen shows the walking steps to the pickup spot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class MeetingPointViewModelTest {

    @Test
    fun showsTheStepsToTheAtochaPickupSpot() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingPointActivity::class.java)
            .putExtras(MeetingPointActivity.buildArguments("mp-atocha", "deeplink"))

        val screen = Robolectric.buildActivity(MeetingPointActivity::class.java, intent).setup().get()

        // The screen's own view model (by viewModels, from the injected factory), which its composition loads.
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[MeetingPointViewModel::class.java]
        AuthStack.awaitMain("the instructions") { viewModel.currentState is MeetingPointState.Content }
        val content = viewModel.currentState as MeetingPointState.Content
        assertEquals("Meet your driver at Atocha Station", content.title)
        assertEquals(
            listOf("Follow the signs to the pick-up area of Atocha Station", "Wait at the marked ride-hailing bay"),
            content.steps.map { it.stepText }
        )
    }
}
