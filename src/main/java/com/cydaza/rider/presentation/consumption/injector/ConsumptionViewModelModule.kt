/*
 * Wires the consumption screen's view model. Two use cases are built, each over a ZensaRoResource
 * and a SchedulerProvider2. Both use cases and the scheduler then go into ConsumptionViewModel,
 * which is provided only under the ViewModel type. RiderViewModelFactory receives a map of
 * ViewModel classes to Providers, which Dagger resolves from the component graph. Since
 * ZensaRoResource is unscoped, each use case gets its own resource instance.
 */
package com.cydaza.rider.presentation.consumption.injector

import androidx.lifecycle.ViewModel
import app.consumption.ConsumptionViewModel
import app.journey.labels.GarneViaExpensesUseCase
import app.journey.labels.GarneViaExpensesUseCaseImpl
import app.journey.labels.ZensaRoResource
import app.journey.labels.ZensaRoUseCase
import app.journey.labels.ZensaRoUseCaseImpl
import app.viewmodel.RiderViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2

/**
 * ConsumptionDataModule supplies the ZensaRoResource that both use cases below need.
 */
@Module(includes = [ConsumptionDataModule::class])
class ConsumptionViewModelModule {
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    fun provideZensaRoWithLimit(
        resource: ZensaRoResource,
        threadScheduler: SchedulerProvider2
    ): ZensaRoUseCase {
        return ZensaRoUseCaseImpl(resource, threadScheduler)
    }

    @Provides
    fun provideGarneViaExpenses(
        resource: ZensaRoResource,
        threadScheduler: SchedulerProvider2
    ): GarneViaExpensesUseCase {
        return GarneViaExpensesUseCaseImpl(resource, threadScheduler)
    }

    @Provides
    fun provideConsumptionViewModel(
        getZensaRoWithLimit: ZensaRoUseCase,
        getGarneViaExpenses: GarneViaExpensesUseCase,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // Returned as ViewModel rather than ConsumptionViewModel, so injection sites must ask for
        // ViewModel to receive it.
        return ConsumptionViewModel(
            getZensaRoWithLimit = getZensaRoWithLimit,
            getGarneViaExpenses = getGarneViaExpenses,
            threadScheduler = threadScheduler
        )
    }
}
