/*
 * Supplies the ScheduledServiceAction that the RalroLor ViewModel receives, combining an
 * OnboardingStore with a SchedulerProvider2 in the module. Nothing is cached. Every get() fetches
 * an OnboardingStore from RepositoryFactory and a SchedulerProvider2 from the UserComponent-backed
 * provider before calling the module.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding.OnboardingStore;
import app.terms2.ScheduledServiceAction;

import scheduling.SchedulerProvider2;

/**
 * Builds the ScheduledServiceAction through provideMarkRalroLorAsSeenUseCase.
 */
public final class ConfigFactory implements di.c_2<ScheduledServiceAction> {
    /**
     * Carries the SchedulerProvider2, which is the third constructor argument, not the second.
     */
    public final dagger.internal.Provider<SchedulerProvider2> configProvider;
    public final RalroLorModule module;
    public final dagger.internal.Provider<OnboardingStore> repositoryFactoryProvider;

    public ConfigFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<OnboardingStore> provider2, dagger.internal.Provider<SchedulerProvider2> provider22) {
        this.module = ralroLorModule;
        this.repositoryFactoryProvider = provider2;
        this.configProvider = provider22;
    }

    public static ConfigFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<OnboardingStore> provider2, dagger.internal.Provider<SchedulerProvider2> provider22) {
        return new ConfigFactory(ralroLorModule, provider2, provider22);
    }

    public static ScheduledServiceAction provideConfig(RalroLorModule ralroLorModule, OnboardingStore onboardingStore, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideMarkRalroLorAsSeenUseCase(onboardingStore, schedulerProvider2));
    }

    @Override
    public ScheduledServiceAction get() {
        // The module receives the OnboardingStore first and the SchedulerProvider2 second, in the
        // same order as provideConfig's parameters.
        return provideConfig(this.module, this.repositoryFactoryProvider.get(), this.configProvider.get());
    }
}
