/*
 * Drives the place detail flow inside one activity by swapping fragments in the containerPlaces
 * container. Each forward step first writes the target view's state into the view-state sink. It
 * then asks the fragment manager to show the fragment by class name, handing it a factory lambda
 * for a new instance. Results travel back through the StateWriter: a selection action finishes the
 * hosting activity, while a detail result steps back once. goBack pops the back stack while more
 * than one entry remains and finishes the activity otherwise.
 */
package app.myplaces.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.factories3.MyPlaceDetailAction
import app.di.factories3.MyPlaceDetailFragment
import app.di.factories3.MyPlaceDetailView
import app.di.factories3.MyPlaceDetailViewState
import app.imageloader.findFragmentInContainer
import app.imageloader.showFragment
import app.myplaces.placename.PlaceNameFragment
import app.myplaces.placename.PlaceNameView
import app.myplaces.placename.PlaceNameViewState
import app.myplaces.suggestions.SuggestionsFragment
import app.myplaces.suggestions.SuggestionsView
import app.myplaces.suggestions.SuggestionsViewState
import app.savedplace.PlaceActionListener
import app.savedplace.PlaceSelectionAction
import app.state2.StateWriter
import app.ui.base.StatefulView
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import placeconfig.PlaceConfiguration
import kotlin.reflect.KClass
import viewstate.ViewState
import viewstate.ViewStateSink

/**
 * Uses fragment transactions to create a flow of fragments that are driving the view.
 */
class FragmentPlaceFlowNavigation(
        val fragmentManager: FragmentManager,
        private val viewStateSaver: ViewStateSink,
        private val resultStateSaver: StateWriter
) : PlaceFlowNavigation {

    /**
     * The duplicate flag travels in MyPlaceDetailViewState, so the detail screen receives it
     * together with the configuration.
     */
    override fun goToAddPlace(
            placeConfiguration: PlaceConfiguration,
            duplicateAlertFlag: Boolean
    ) {
        dispatchState(MyPlaceDetailView::class, MyPlaceDetailViewState(placeConfiguration, duplicateAlertFlag))
        fragmentManager.showFragment(
                MyPlaceDetailFragment::class.java.name,
                container = R.id.containerPlaces,
                newLazyInstance = { createAddPlaceFragment() }
        )
    }

    override fun goToSearchPlace(
            placeConfiguration: PlaceConfiguration,
            initialSearch: String?,
            addressFieldFlag: Boolean,
            locationOnMap: Point?
    ) {
        // The search config comes from the place type, and showLocationOnMap is always true here,
        // whatever locationOnMap holds, null included.
        dispatchState(SuggestionsView::class,
                SuggestionsViewState(
                        locationScreenConfig = placeConfiguration.placeType.screenConfig,
                        initialSearch = initialSearch,
                        locationOnMap = locationOnMap,
                        showLocationOnMap = true,
                        addressFieldFlag = addressFieldFlag
                )
        )
        fragmentManager.showFragment(
                SuggestionsFragment::class.java.name, container = R.id.containerPlaces,
                newLazyInstance = { createFavoriteSearchFragment() }
        )
    }

    /**
     * Stores the selection under PlaceActionListener, then ends the whole activity rather than
     * popping one fragment.
     */
    override fun handleAction(action: PlaceSelectionAction) {
        resultStateSaver.putState(PlaceActionListener::class, action)
        finishFlow()
    }


    /**
     * The result is written before goBack, so it is stored before the detail fragment is popped or
     * the activity finishes.
     */
    override fun handleResult(result: MyPlaceDetailAction) {
        resultStateSaver.putState(MyPlaceDetailView::class, result)
        goBack()
    }

    /**
     * This writes to the same sink that dispatchState uses, just without going through that
     * helper.
     */
    override fun goToPlaceType(placeConfiguration: PlaceConfiguration) {
        viewStateSaver.saveViewState(PlaceNameView::class, PlaceNameViewState(placeConfiguration))
        fragmentManager.showFragment(
                PlaceNameFragment::class.java.name, container = R.id.containerPlaces,
                newLazyInstance = { createPlaceTypeFragment() }
        )
    }

    /**
     * For example, a back-stack count of 2 pops back to the first screen, while a count of 1 or 0
     * finishes the activity.
     */
    override fun goBack() {
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finishFlow()
        }
    }

    private fun finishFlow() {
        // The activity is reached through whatever fragment sits in the container; if there is
        // none, or it has no activity, the null checks make this do nothing.
        fragmentManager.findFragmentInContainer(R.id.containerPlaces)?.activity?.finish()
    }


    private fun <T : StatefulView> dispatchState(view: KClass<T>, coreState: ViewState) {
        viewStateSaver.saveViewState(view, coreState)
    }

    /**
     * These factories are handed to showFragment as newLazyInstance rather than called here.
     */
    private fun createPlaceTypeFragment(): Fragment = PlaceNameFragment()

    private fun createAddPlaceFragment(): Fragment = MyPlaceDetailFragment()

    private fun createFavoriteSearchFragment(): Fragment = SuggestionsFragment()
}
