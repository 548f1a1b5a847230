/*
 * Navigates as soon as a view attaches, based on a view state read once and then cached. Without a
 * place configuration it goes back; in Add mode it opens place search; in Edit mode it opens
 * add-place with the duplicate flag.
 */
package app.savedplace

import app.myplaces.flow.PlaceFlowNavigation
import placeconfig.PlaceConfigurationMode
import app.presentation.base.BasePresenter2
import viewstate.ViewStateLookup

class AddOrUpdatePlaceViewModel(
    private val navigator: PlaceFlowNavigation,
    private val viewStateLoader: ViewStateLookup
) : BasePresenter2<AddOrUpdatePlaceScreen>() {

    override fun onViewAttached() {
        super.onViewAttached()
        // Called after super so base attach work runs before navigating.
        navigateAfterSave()
    }

    /**
     * Lazy, so the lookup runs on first access only; later attaches reuse the same state.
     */
    private val viewStateLazy = lazy { createViewState() }

    private val viewState: AddOrUpdatePlaceViewState by viewStateLazy

    private fun createViewState(): AddOrUpdatePlaceViewState {
        // An all-default state has a null configuration, which makes navigation go back.
        return viewStateLoader.popViewState(AddOrUpdatePlaceScreen::class)
            ?: AddOrUpdatePlaceViewState()
    }

    private fun navigateAfterSave() {
        val placeConfiguration = viewState.placeConfiguration
        val duplicateFlag = viewState.duplicateFlag
        when (placeConfiguration?.mode) {
            null -> navigator.goBack()
            PlaceConfigurationMode.Add -> navigator.goToSearchPlace(placeConfiguration)
            PlaceConfigurationMode.Edit -> navigator.goToAddPlace(placeConfiguration, duplicateFlag)
        }
    }
}
