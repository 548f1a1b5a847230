/*
 * Dagger module that binds activity-level interfaces to their implementations: the product-flow
 * navigator, the help URL provider, the help travel-state provider and the AsStateSource. None of
 * these providers is scoped, so every injection builds a fresh wrapper around whatever the graph
 * supplies. JourneyBaseModule includes this module, and that module supplies the Navigator2 used
 * here.
 */
package com.cydaza.rider.presentation.states.injector

import app.melvovel.MelvoVelCreationStateHolder
import mibenix.MibeNixConfigurationSource
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import app.help2.AssetHelpStateProvider
import app.help2.AssetHelpStateProviderImpl
import app.help2.AssetHelpUrlProviderImpl
import app.help2.DestinationUrlBuilder
import app.help2.HelpUrlProvider
import app.journey.state.AsStateSource
import app.journey.state.TravelStateProvider
import app.presentation.navigation.Navigator2
import app.di.client.ProductFlowNavigator
import app.di.client.ProductFlowNavigatorImpl
import app.alvalin.AlvaLinPresenter
import app.applink2.AppLinkRouter

@Module
class ActivityServicesModule {
    /**
     * ProductFlowNavigatorImpl combines the activity navigator, the view-state sink and the
     * app-link router. Navigator2 comes from JourneyBaseModule.provideNavigator.
     */
    @Provides
    fun provideAppNavigator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
        appRouter: AppLinkRouter
    ): ProductFlowNavigator =
        ProductFlowNavigatorImpl(activityNavigator, viewStateSaver, appRouter)

    /**
     * The parameter names do not match their types. The implementation receives a
     * DestinationUrlBuilder and a MibeNixConfigurationSource, in that order.
     */
    @Provides
    fun provideHelpInAppUrlResource(
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        mibeNixConfigurationResourceInterface: MibeNixConfigurationSource
    ): HelpUrlProvider = AssetHelpUrlProviderImpl(
        getHelpInAppUrlUseCase,
        mibeNixConfigurationResourceInterface
    )

    /**
     * This provider and provideAsStateSource both read travel state from AlvaLinPresenter.
     */
    @Provides
    fun provideTravelStateNavigation(
        travelStateResource: AlvaLinPresenter,
        mibeNixNordaVanStateUiResource: MelvoVelCreationStateHolder
    ): AssetHelpStateProvider = AssetHelpStateProviderImpl(
        travelStateResource,
        mibeNixNordaVanStateUiResource
    )

    /**
     * Exposes the injected AlvaLinPresenter through the AsStateSource interface by wrapping it in
     * TravelStateProvider.
     */
    @Provides
    fun provideAsStateSource(travelStateResource: AlvaLinPresenter): AsStateSource {
        return TravelStateProvider(travelStateResource)
    }
}
