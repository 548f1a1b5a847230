/*
 * Builds the select-place-type presenter as a chain: an activity-backed Navigator2 is wrapped by
 * an AddPlaceFlowRouter together with a view-state sink. The PlacesPresenter then takes that
 * router along with view-state and result-state readers and a result-state writer. No provider is
 * scoped, so each request builds new instances all the way down the chain.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection

import app.applink.AppLinkStore
import app.myplaces.flow.AddPlaceFlowRouter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.places.PlacesPresenter
import app.state2.StateReader
import app.state2.StateWriter
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity
import dagger.Module
import dagger.Provides

@Module
class SelectPlaceTypeModule2 {

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: SelectPlaceTypeActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * No return type is declared, so the router is bound under its concrete type
     * AddPlaceFlowRouter, which is the type the presenter provider below asks for.
     */
    @Provides
    fun provideNavigator(activityNavigator: Navigator2, viewStateSaver: ViewStateSink) =
        AddPlaceFlowRouter(activityNavigator, viewStateSaver)

    @Provides
    fun provideSelectPlaceTypePresenter(
        navigator: AddPlaceFlowRouter,
        viewStateLoader: ViewStateLookup,
        resultLoader: StateReader,
        resultStateSaver: StateWriter,
    ) = PlacesPresenter(navigator, viewStateLoader, resultLoader, resultStateSaver)
}
