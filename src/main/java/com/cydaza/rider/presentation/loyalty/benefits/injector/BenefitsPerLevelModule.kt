/*
 * Supplies the Dagger bindings for the loyalty benefits-per-level screen: a RiderViewModelFactory
 * built from a map of view model classes to providers, and a LoyaltyBenefitsViewModel built from a
 * benefits source, strings, analytics and a thread scheduler.
 */
package com.cydaza.rider.presentation.loyalty.benefits.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.loyalty4.LevelsBenefitsSource
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsViewModel
import app.analytics.loyalty.LoyaltyNavigationModule
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2 as ThreadScheduler

/**
 * Including LoyaltyNavigationModule makes its bindings available to any component that installs
 * this module.
 */
@Module(includes = [LoyaltyNavigationModule::class])
class BenefitsPerLevelModule {

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * ThreadScheduler is the import alias for SchedulerProvider2; the view model is returned as
     * the base ViewModel type.
     */
    @Provides
    fun provideLoyaltyBenefitsViewModel(
        getLevelsBenefits: LevelsBenefitsSource,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: ThreadScheduler
    ): ViewModel {
        return LoyaltyBenefitsViewModel(
            getLevelsBenefits = getLevelsBenefits,
            resourcesProvider = resourcesProvider,
            analyticsService = analyticsService,
            threadScheduler = threadScheduler
        )
    }
}
