/*
 * Handles navigation from the place detail screen by writing a view state into the ViewStateSink,
 * keyed by the target view's class. openConfirmPickupPoint stores the location and marker before
 * starting the confirm activity, while openPlaceDetail only stores state and starts nothing.
 */
package app.di.factories3

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm.ConfirmFavoritePickupPointActivity
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm.ConfirmFavoritePickupPointView
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm.ConfirmFavoritePickupPointViewState
import app.domain.geo.Location
import navigation.Navigator
import places.PlaceConfiguration
import viewstate.ViewStateSink

@StabilityInferred(parameters = 1)
open class MyPlaceDetailNavigator(
    private val viewStateSaver: ViewStateSink,
    private val activityNavigator: Navigator
) {

    /**
     * The state is saved before navigateTo so the confirm screen can find it when it starts.
     */
    fun openConfirmPickupPoint(location: Location, @DrawableRes markerId: Int) {
        viewStateSaver.saveViewState(
            ConfirmFavoritePickupPointView::class,
            ConfirmFavoritePickupPointViewState(location, markerId)
        )
        activityNavigator.navigateTo(ConfirmFavoritePickupPointActivity::class.java)
    }

    fun openPlaceDetail(placeConfiguration: PlaceConfiguration) {
        viewStateSaver.saveViewState(MyPlaceDetailView::class, MyPlaceDetailViewState(placeConfiguration))
    }
}
