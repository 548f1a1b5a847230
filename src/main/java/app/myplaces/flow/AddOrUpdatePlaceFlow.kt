/*
 * Gives any implementer one shared way to open the add-or-update place screen. The implementer
 * supplies a view-state sink and a navigator, and goToFavoriteFlow stores the screen's state in
 * the sink before starting the activity with a slide-in animation.
 */
package app.myplaces.flow

import app.presentation.navigation.Navigator2
import app.savedplace.AddOrUpdatePlaceScreen
import app.savedplace.AddOrUpdatePlaceViewState
import com.cydaza.rider.R
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity
import placeconfig.PlaceConfiguration
import viewstate.ViewStateSink

interface AddOrUpdatePlaceFlow {
    val viewStateSaver: ViewStateSink
    val activityNavigator: Navigator2

    fun goToFavoriteFlow(placeConfiguration: PlaceConfiguration, duplicateFlag: Boolean = false) {
        // The state is saved first, so it is already in the sink, keyed by screen class, before
        // navigation starts.
        viewStateSaver.saveViewState(
            AddOrUpdatePlaceScreen::class,
            AddOrUpdatePlaceViewState(placeConfiguration, duplicateFlag = duplicateFlag)
        )
        activityNavigator.navigateWithExtrasTo(
            AddOrUpdatePlaceFlowActivity::class.java,
            animationIn = R.anim.push_slide_in,
            animationOut = R.anim.no_animation
        )
    }
}
