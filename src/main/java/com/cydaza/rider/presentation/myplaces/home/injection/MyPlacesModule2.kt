/*
 * Supplies the navigation part of the my-places graph: a NavigatorImpl for MyPlacesActivity,
 * wrapped in an AddPlaceFlowRouter. It includes MyPlacesDataModule, whose view model provider
 * consumes that router.
 */
package com.cydaza.rider.presentation.myplaces.home.injection

import app.applink.AppLinkStore
import app.myplaces.flow.AddPlaceFlowRouter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity
import dagger.Module
import dagger.Provides

@Module(includes = [MyPlacesDataModule::class])
class MyPlacesModule {

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: MyPlacesActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * The inferred return type binds the router as AddPlaceFlowRouter, the exact type that
     * MyPlacesDataModule's view model provider requests.
     */
    @Provides
    fun provideNavigator(activityNavigator: Navigator2, viewStateSaver: ViewStateSink) =
        AddPlaceFlowRouter(activityNavigator, viewStateSaver)
}
