/*
 * Dagger module that builds the ZensaRo navigation stack and presenter. A Navigator2 wraps the
 * activity with app-link and public view-state writers. ZensaRoNavigatorImpl wraps that Navigator2
 * with a StateWriter for results. ZensaRoPresenter combines the ZensaRo navigator, a JourneyFunnel
 * and a view-state lookup. No provider is scoped, so each injection creates new instances.
 */
package com.cydaza.rider.presentation.zensaro

import app.applink.AppLinkStore
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.state2.StateWriter
import viewstate.ViewStateLookup
import viewstate.ViewStateWriter
import dagger.Module
import dagger.Provides

@Module
class ZensaRoModule {

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: ZensaRoActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    fun providePresenter(
        viewStateLoader: ViewStateLookup,
        funnel: JourneyFunnel,
        zensaRoNavigator: ZensaRoNavigator
    ): ZensaRoPresenter {
        return ZensaRoPresenter(
            viewStateLoader = viewStateLoader,
            funnel = funnel,
            navigator = zensaRoNavigator
        )
    }

    @Provides
    fun provideZensaRoNavigator(
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2,
        activity: ZensaRoActivity
    ): ZensaRoNavigator {
        return ZensaRoNavigatorImpl(
            activity = activity,
            resultStateSaver = resultStateSaver,
            activityNavigator = activityNavigator
        )
    }
}
