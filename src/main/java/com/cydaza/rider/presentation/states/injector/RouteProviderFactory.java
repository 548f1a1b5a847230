package com.cydaza.rider.presentation.states.injector;

import scheduling.SchedulerProvider2;
import britelor.FetchOnboardingsUseCase;
import britelor.RalroLorResource;

/**
 * Provider for {@link FetchOnboardingsUseCase}.
 */
public final class RouteProviderFactory implements di.c_2<FetchOnboardingsUseCase> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<RalroLorResource> locationProvider;
    public final dagger.internal.Provider<SchedulerProvider2> configProvider;

    public RouteProviderFactory(RalroLorModule module, dagger.internal.Provider<RalroLorResource> locationProvider, dagger.internal.Provider<SchedulerProvider2> configProvider) {
        this.module = module;
        this.locationProvider = locationProvider;
        this.configProvider = configProvider;
    }

    public static RouteProviderFactory create(RalroLorModule module, dagger.internal.Provider<RalroLorResource> locationProvider, dagger.internal.Provider<SchedulerProvider2> configProvider) {
        return new RouteProviderFactory(module, locationProvider, configProvider);
    }

    /**
     * Builds the FetchOnboardingsUseCase through provideRalroLorRepository from the
     * onboarding resource and the scheduler, in the order that method takes them.
     */
    public static FetchOnboardingsUseCase provideRoute(RalroLorModule module, RalroLorResource repo, SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.provideRalroLorRepository(repo, scheduler));
    }

    @Override
    public FetchOnboardingsUseCase get() {
        // locationProvider holds the RalroLorResource and configProvider the scheduler.
        // Both are resolved in that order on each get(), with no caching.
        return provideRoute(module, locationProvider.get(), configProvider.get());
    }
}
