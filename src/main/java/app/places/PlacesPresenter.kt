/*
 * Drives the places screen. On attach it pops a PlacesToAdd view state and shows its places. On
 * each resume it checks for a PlaceSelectionAction, writes it back under the PlaceActionListener
 * key and navigates back. The navigate methods open the add-favorite flow with a Favorite, Home or
 * Work AddressKind.
 */
package app.places

import app.myplaces.flow.AddPlaceFlowRouter
import app.presentation.base.BasePresenter2
import app.savedplace.PlaceActionListener
import app.savedplace.PlaceSelectionAction
import app.state2.StateReader
import app.state2.StateWriter
import location.address.AddressKind
import viewstate.ViewStateLookup

open class PlacesPresenter(
    private val navigator: AddPlaceFlowRouter,
    private val viewStateLoader: ViewStateLookup,
    private val resultLoader: StateReader,
    private val resultStateSaver: StateWriter,
) : BasePresenter2<PlacesView>() {

    private fun returnResult() {
        (resultLoader.takeState(PlaceActionListener::class) as PlaceSelectionAction?)
            ?.also {
                resultStateSaver.putState(PlaceActionListener::class, it)
                navigator.goBack()
            }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        loadPlaces()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Checking on resume lets a selection made on a later screen be forwarded once the user
        // returns here.
        returnResult()
    }

    fun loadPlaces() {
        viewStateLoader.popViewState<PlacesToAdd>(PlacesView::class)?.also { places ->
            view?.showPlaces(places.places)
        }
    }

    fun navigateToFavorite() {
        navigator.goToAddFavorite(AddressKind.Favorite)
    }

    fun navigateToHome() {
        navigator.goToAddFavorite(AddressKind.Home)
    }

    fun navigateToWork() {
        navigator.goToAddFavorite(AddressKind.Work)
    }
}
