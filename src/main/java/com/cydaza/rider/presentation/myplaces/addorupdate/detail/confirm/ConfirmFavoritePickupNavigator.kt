/*
 * Carries the confirm-pickup screen's outcomes. A chosen location is stored as a
 * SelectLocationAction keyed to MyPlaceDetailView before going back. A marker location is saved as
 * view state for ConfirmFavoritePickupPointView, where the presenter's createViewState pops it.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import androidx.annotation.DrawableRes
import app.di.factories3.MyPlaceDetailAction
import app.di.factories3.MyPlaceDetailView
import app.domain.geo.Location2
import app.presentation.navigation.Navigator2
import app.state2.StateWriter
import viewstate.ViewStateSink

open class ConfirmFavoritePickupNavigator(
        private val viewStateSaver: ViewStateSink,
        private val resultStateSaver: StateWriter,
        private val activityNavigator: Navigator2
) {

    fun returnSelectedLocation(location: Location2) {
        // The action is written before goBack, so it is stored before navigation leaves this
        // screen.
        resultStateSaver.putState(MyPlaceDetailView::class, MyPlaceDetailAction.SelectLocationAction(location))
        activityNavigator.goBack()
    }

    fun showMarkerOnMap(location: Location2, @DrawableRes marker: Int) {
        viewStateSaver.saveViewState(ConfirmFavoritePickupPointView::class,
                ConfirmFavoritePickupPointViewState(location, marker))
    }

}
