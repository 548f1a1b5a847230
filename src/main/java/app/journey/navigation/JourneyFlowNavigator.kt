/*
 * Opens the screens reached from the journey flow. Some of these are started as activities through
 * Navigator2, and one is shown as a rating bottom sheet through the FragmentManager. Destinations
 * that take a view state have it written to the ViewStateSink first, keyed by a class, and are
 * opened only after that.
 */
package app.journey.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.journey.map.JourneyMapView
import app.journey.map.JourneyMapViewState
import app.journey.ui2.JourneyStopUi
import app.onboarding2.TrackingEvent as Source
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.presentation.belberex.detail.map.JourneyMapActivity
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity
import rating.RatingJourney
import rating2.RatingBottomSheetFragment
import rating2.RatingIsolatedViewState
import rating2.RatingState
import tos.Section
import viewstate.ViewStateSink

open class JourneyFlowNavigator(private val activityNavigator: Navigator2, private val viewStateSaver: ViewStateSink, private val fragmentManager: FragmentManager) {
    fun goMapJourney(
        stops: List<JourneyStopUi>,
        requestedStops: List<JourneyStopUi>? = null,
        originTitle: String?,
        destinationTitle: String?,
        routePath: String? = null,
        estimatedRoutePath: String? = null,
        changedDuringJourney: Boolean = false
    ) {
        // The map state is stored under JourneyMapView's class key before JourneyMapActivity is
        // started.
        viewStateSaver.saveViewState(
            JourneyMapView::class, JourneyMapViewState(
                stops, requestedStops, originTitle, destinationTitle, routePath, estimatedRoutePath, changedDuringJourney
            )
        )
        activityNavigator.navigateTo(JourneyMapActivity::class.java)
    }

    fun goRalroLor(service: Section, source: Source, code: Int) {
        val args: Bundle = RalroLorActivity.createBundle(service, source)
        // Passes code along with the bundle. goWorkProfile uses the overload that takes no code.
        activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, args, code)
    }

    fun goWorkProfile(startFromCreation: Boolean) {
        val args: Bundle = WorkProfileActivity.createBundle(startFromCreation)
        activityNavigator.navigateWithExtrasTo(WorkProfileActivity::class.java, args)
    }

    fun showStopDialog(journeyId: String, serviceType: String, stopNumber: Int) {
        // The rating state is stored under RatingState's class key before the sheet is shown. The
        // fragment receives the same journeyId, serviceType and stopNumber.
        viewStateSaver.saveViewState(RatingState::class, RatingIsolatedViewState(
            RatingJourney.ElraLix(journeyId),
            serviceType,
            stopNumber
        ))
        // The sheet is shown on the injected fragmentManager, with the fragment's class name as
        // its tag.
        RatingBottomSheetFragment.Factory.newInstance(
            journeyId,
            serviceType,
            stopNumber
        ).show(fragmentManager, RatingBottomSheetFragment::class.java.getName())
    }

}
