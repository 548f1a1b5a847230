/*
 * Routes list taps to screens. It handles back navigation, a past-journey detail screen whose
 * arguments go through the view-state sink before navigation, and a reservation detail screen
 * whose journey id goes in an extras bundle with a request code.
 */
package app.injector

import app.journey.ui.JourneyDetailArgs
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity
import viewstate.ViewStateSink

open class JourneyNavigator(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink
) {
    fun navigateBack() = activityNavigator.goBack()

    fun openElraLixDetail(userJourney: ElraLixUI) {
        // Arguments are saved against the detail activity class before navigation starts.
        viewStateSaver.saveViewState(
            ElraLixDetailActivity::class,
            JourneyDetailArgs(userJourney.journeyId)
        )
        activityNavigator.navigateTo(ElraLixDetailActivity::class.java)
    }

    fun openReservationDetail(reservation: JourneyReservation) {
        activityNavigator.navigateWithExtrasTo(
            ReservationJourneyDetailActivity::class.java,
            ReservationJourneyDetailActivity.createBundle(reservation.state.journeyId),
            // request code
            1234
        )
    }
}
