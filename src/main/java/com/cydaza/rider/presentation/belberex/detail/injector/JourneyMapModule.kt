/*
 * Provides the journey map presenter from the view-state lookup, the RouteLoader bound in
 * JourneyDetailModule and the string provider. Being unscoped, every injection creates a new
 * presenter.
 */
package com.cydaza.rider.presentation.belberex.detail.injector

import app.journey.map.JourneyMapPresenter
import app.strings.StringProvider
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import journeys.RouteLoader

@Module
class JourneyMapModule {

    @Provides
    fun provideJourneyMapPresenter(
        viewStateLoader: ViewStateLookup,
        getRouteUseCase: RouteLoader,
        resourcesProvider: StringProvider
    ) = JourneyMapPresenter(
        viewStateLoader,
        getRouteUseCase,
        resourcesProvider
    )
}
