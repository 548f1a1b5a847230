/*
 * Provides the navigation objects of the add-or-update-place flow, each derived from the flow
 * activity. Navigator2 is built first and passed into AddPlaceFlowRouter. PlaceFlowNavigation is
 * backed by the activity's support fragment manager and the view and result state writers, and it
 * is passed into AddOrUpdatePlaceViewModel. None of the providers is scoped, so Dagger runs a
 * provider again for every injection point that needs it.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection

import androidx.fragment.app.FragmentManager
import app.applink.AppLinkStore
import app.myplaces.flow.AddPlaceFlowRouter
import app.myplaces.flow.FragmentPlaceFlowNavigation
import app.myplaces.flow.PlaceFlowNavigation
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.savedplace.AddOrUpdatePlaceViewModel
import app.state2.StateWriter
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides

@Module
class AddOrUpdatePlaceFlowNavigationModule {

    @Provides
    fun provideAppLinkNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: AddOrUpdatePlaceFlowActivity
    ): Navigator2 = NavigatorImpl(
        activity,
        appLinkStateSaver,
        publicViewStateSaver
    )

    @Provides
    fun provideActivityNavigator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink
    ): AddPlaceFlowRouter = AddPlaceFlowRouter(
        activityNavigator,
        viewStateSaver
    )

    /**
     * The PlaceFlowNavigation provider below reads supportFragmentManager from the activity
     * itself, not through this binding.
     */
    @Provides
    fun provideFragmentManager(
        activity: AddOrUpdatePlaceFlowActivity
    ): FragmentManager = activity.supportFragmentManager


    @Provides
    fun provideMyPlacesNavigator(
        viewStateSaver: ViewStateSink,
        resultStateSaver: StateWriter,
        activity: AddOrUpdatePlaceFlowActivity
    ): PlaceFlowNavigation = FragmentPlaceFlowNavigation(
        activity.supportFragmentManager,
        viewStateSaver,
        resultStateSaver
    )

    /**
     * This depends on the PlaceFlowNavigation binding, so each call also builds a new
     * FragmentPlaceFlowNavigation.
     */
    @Provides
    fun provideMyPlacesInteractor(
        myPlacesNavigator: PlaceFlowNavigation,
        viewStateLoader: ViewStateLookup
    ): AddOrUpdatePlaceViewModel = AddOrUpdatePlaceViewModel(
        myPlacesNavigator,
        viewStateLoader
    )
}
