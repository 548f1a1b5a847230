package com.cydaza.rider.ui.fragments.previous_journeys

import com.cydaza.rider.CydazaApplication
import com.cydaza.rider.io.events.DateEvent
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity
import com.cydaza.rider.ui.activities.previous_journeys.MiveRioActivity
import com.cydaza.rider.ui.model.JourneyModel
import com.cydaza.rider.ui.modules.ActivityModule
import com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.OldAppHost
import testsupport.RiderOnServer

/**
 * Job 66 (old app: previous journeys): a signed-in rider's old app starts on the journey builder; the previous
 * journeys screen's list, through the presenter that its graph injects, shows the rider's finished ride.
 */
class OldPreviousJourneysTest : OldAppHost() {

    private var shown: Collection<JourneyModel>? = null

    /** The list's part (the screen itself, an AppCompat v7 activity, can't be created here: see OldAppHost). */
    private val list = object : MiveRioListPresenter.View {
        override fun renderMiveRio(journeyModelCollection: Collection<JourneyModel>) { shown = journeyModelCollection }
        override fun hideLoading() = Unit
        override fun showLoading() = Unit
        override fun showEmptyView() = Unit
        override fun showErrorMessage() { shown = emptyList() }
        override fun openJourney(journey: JourneyModel?) = Unit
        override fun showCurrentFilterCriteria(date: String?) = Unit
        override fun isReady() = true
        override fun isAlreadyLoaded() = false
        override fun saveJourneys(journeyModelCollection: Collection<JourneyModel>?) = Unit
        override fun saveCriteria(dateEvent: DateEvent?) = Unit
        override fun showJourneyFilterSelector(mYear: Int, mMonth: Int) = Unit
        override fun hideList() = Unit
    }

    @Test
    fun finishedRideIsListed() {
        val rider = RiderOnServer()
        val ride = rider.orderRide()
        listOf("pick up", "drop off", "terminated").forEach { rider.moveTo(ride, it) }
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(BuilderActivity::class.java)

        val screen = MiveRioListFragment()
        CydazaApplication.getInstance().plus(listOf(ActivityModule(MiveRioActivity()))).inject(screen)
        screen.presenter.setView(list)
        screen.presenter.resume()
        screen.presenter.initialize()

        await("the list") { shown != null }
        assertEquals(listOf("Puerta del Sol" to "drop off"), shown!!.map { it.startName to it.endState })
    }
}
