/*
 * A Dagger module for the IxvoRix screen. It builds the screen's view model from a status use
 * case, a status source, a scheduler and an analytics tracker, and it supplies a factory built
 * from the map of view model providers.
 */
package com.cydaza.rider.presentation.ixvorix.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.viewmodel.RiderViewModelFactory
import appdistribution.BetaDistributionApi
import appdistribution.BetaRecordsStore
import appdistribution.BetaStatusSource
import appdistribution.BetaStatusUseCase
import appdistribution.StatusUseCase
import ixvorix.IxvoRixViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2

@Module
class IxvoRixModule {
    /**
     * JvmSuppressWildcards keeps the Provider<ViewModel> type free of wildcards so it matches the
     * map Dagger binds.
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * Bound as plain ViewModel rather than IxvoRixViewModel, so injection sites must request
     * ViewModel to receive it.
     */
    @Provides
    fun provideIxvoRixViewModel(
        updateBetaUseCase: StatusUseCase,
        getBetaStatusUseCase: BetaStatusSource,
        threadScheduler: SchedulerProvider2,
        analyticsService: AnalyticsTracker
    ): ViewModel =
        IxvoRixViewModel(updateBetaUseCase, getBetaStatusUseCase, threadScheduler, analyticsService)

    /**
     * Binds StatusUseCase to a BetaStatusUseCase built from the distribution API and the records
     * store; provideIxvoRixViewModel consumes it.
     */
    @Provides
    fun provideUpdateBetaUseCase(
        appDistribution: BetaDistributionApi,
        resource: BetaRecordsStore
    ): StatusUseCase =
        BetaStatusUseCase(appDistribution, resource)
}
