package com.cydaza.rider.presentation.states.injector

import app.onboarding.OnboardingStore
import scheduling.SchedulerProvider
import britelor.FetchOnboardingsUseCase
import britelor.FetchOnboardingsUseCaseImpl
import britelor.OnboardingStatusChecker
import britelor.OnboardingStatusCheckerImpl
import britelor.RalroLorCheck
import britelor.RalroLorCheckImpl
import britelor.RalroLorResource
import storage.migration.MigratingKeyValueStore

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class RalroLorModule {

    /**
     * Unscoped, so each injection gets a new FetchOnboardingsUseCaseImpl; it shares the injected
     * RalroLorResource and SchedulerProvider with the check provided below.
     */
    @Provides
    fun provideRalroLorRepository(
        ralroLorResource: RalroLorResource,
        threadScheduler: SchedulerProvider
    ): FetchOnboardingsUseCase =
        FetchOnboardingsUseCaseImpl(ralroLorResource, threadScheduler)

    @Provides
    fun provideRalroLorDataSource(
        ralroLorResource: RalroLorResource,
        threadScheduler: SchedulerProvider
    ): RalroLorCheck =
        RalroLorCheckImpl(ralroLorResource, threadScheduler)

    @Reusable
    @Provides
    fun provideRalroLorFlag(eventCounterResource: MigratingKeyValueStore): OnboardingStore =
        OnboardingStore(eventCounterResource)

    /**
     * Takes the provided OnboardingStore rather than building its own.
     */
    @Reusable
    @Provides
    fun provideRalroLorState(
        ralroLorResource: RalroLorResource,
        ralroLorFlag: OnboardingStore,
        threadScheduler: SchedulerProvider
    ): OnboardingStatusChecker =
        OnboardingStatusCheckerImpl(ralroLorResource, ralroLorFlag, threadScheduler)

    companion object
}
