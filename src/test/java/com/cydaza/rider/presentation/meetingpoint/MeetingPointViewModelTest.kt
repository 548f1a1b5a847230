package com.cydaza.rider.presentation.meetingpoint

import com.cydaza.rider.presentation.meetingpoint.injector.MeetingPointDataModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/** Job 46 (meeting point instructions): the hub screen shows the walking steps to the pickup spot. */
@RunWith(RobolectricTestRunner::class)
class MeetingPointViewModelTest {

    private val rider = RiderOnStub.signUp()
    private val module = MeetingPointDataModule()
    private val viewModel = MeetingPointViewModel(
        quietAnalytics,
        module.supplyGetMeetingPointInstructionsUseCase(
            module.supplyMeetingPointApi(module.supplyMeetingPointService(rider.environment, rider.apiClient))
        ),
        InPlaceSchedulers
    )

    @Test
    fun showsTheStepsToTheAtochaPickupSpot() {
        viewModel.reload("mp-atocha", "deeplink")

        val content = viewModel.currentState as MeetingPointState.Content
        assertEquals("Meet your driver at Atocha Station", content.title)
        assertEquals(
            listOf("Follow the signs to the pick-up area of Atocha Station", "Wait at the marked ride-hailing bay"),
            content.steps.map { it.stepText }
        )
    }
}
