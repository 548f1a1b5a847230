package com.cydaza.rider.presentation.contactdriver

import account.CurrentUserRepository
import api.RetrofitServiceFactory
import app.analytics.voicecall.ContactDriverViewModel
import app.applink.InMemoryAppLinkStore
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.presentation.contactdriver.injector.ContactDriverModule
import com.cydaza.rider.presentation.contactdriver.injector.PhoneMaskModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.InPlaceSchedulers
import testsupport.RiderOnServer
import testsupport.SignedUpRider
import testsupport.quietAnalytics
import viewstate.ViewStateStore

/** Job 21 (call the driver): calling the driver of a ride in progress dials a masked number, not the driver's own. */
@RunWith(RobolectricTestRunner::class)
class CallTheDriverTest {

    @Test
    fun callDialsTheMaskedNumber() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val driverPhone = rider.state(journeyId)["driver"].asJsonObject["phone_number"].asString
        val users = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, rider.client).createService(PublicUserRetrievalApiDefinition::class)
        val currentUser = object : CurrentUserRepository {
            override fun getCurrentUser() = users.getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
            @Deprecated("Deprecated") override fun fetchUser() = error("not on this path")
        }
        val phoneMask = PhoneMaskModule().let { m ->
            m.providePhoneMaskUseCase(m.providePhoneMaskResource(m.providePhoneMaskRepository(m.provideApiDefinition(rider.client, SignedUpRider.environment))))
        }
        val activity = Robolectric.buildActivity(ContactDriverActivity::class.java).get()
        val module = ContactDriverModule()
        val screen = module.provideContactDriverViewModel(phoneMask, currentUser,
            module.provideContactDriverNavigator(module.provideNavigator(InMemoryAppLinkStore(), ViewStateStore(), activity)),
            quietAnalytics, InPlaceSchedulers) as ContactDriverViewModel
        screen.start("Driver", "", journeyId)

        screen.requestPhoneMask(driverPhone)

        val dialled = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(dialled, dialled.startsWith("tel:+3491"))
        assertEquals(true, activity.isFinishing)
    }
}
