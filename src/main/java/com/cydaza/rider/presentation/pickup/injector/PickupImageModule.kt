/*
 * Supplies the pickup image graph: a HeadersSource built from RiderRequestContext, the
 * PickupImageViewModel that reads it, and a view model factory built from the injected creator
 * map.
 */
package com.cydaza.rider.presentation.pickup.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import com.cydaza.rider.presentation.pickup.PickupImageViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import request.RiderRequestContext
import app.journey.routing.AuthHeadersProvider
import app.journey.routing.HeadersSource
import app.viewmodel.RiderViewModelFactory

@Module
class PickupImageModule {

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    @Provides
    fun provideImageAuthenticatorProvider(headersResource: RiderRequestContext): HeadersSource =
        AuthHeadersProvider(headersResource)

    /**
     * Returned as plain ViewModel, so the binding is keyed by the ViewModel type and not by
     * PickupImageViewModel.
     */
    @Provides
    fun provideImageViewModel(
        imageAuthenticatorProvider: HeadersSource,
        analyticsService: AnalyticsTracker,
    ): ViewModel = PickupImageViewModel(imageAuthenticatorProvider, analyticsService)

}
