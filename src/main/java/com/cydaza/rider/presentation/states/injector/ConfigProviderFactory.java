/*
 * Produces a stops2.StopRepository for injection by passing a stops.StopRepository and a
 * SchedulerProvider2 to StopModule.provideGetStop. The two same-named repository types are
 * distinct: the provider field yields the stops type as input, and the stops2 type is the output.
 * get() resolves both inputs and defers to the static provideConfig.
 */
package com.cydaza.rider.presentation.states.injector;

import scheduling.SchedulerProvider2;
import stops.StopRepository;

/**
 * Provider for {@link stops2.StopRepository}.
 */
public final class ConfigProviderFactory implements di.c_2<stops2.StopRepository> {
    public final StopModule module;
    /**
     * Supplies the stops.StopRepository input, not the stops2 type this factory returns.
     */
    public final dagger.internal.Provider<StopRepository> stopRepositoryProvider;
    public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public ConfigProviderFactory(StopModule module, dagger.internal.Provider<StopRepository> stopRepositoryProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        this.module = module;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ConfigProviderFactory create(StopModule module, dagger.internal.Provider<StopRepository> stopRepositoryProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        return new ConfigProviderFactory(module, stopRepositoryProvider, schedulerProvider);
    }

    /**
     * Static form builds the use case from already resolved dependencies, with no factory
     * instance. The module's result passes through di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static stops2.StopRepository provideConfig(StopModule module, StopRepository stopRepository, SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.provideGetStop(stopRepository, scheduler));
    }

    @Override
    public stops2.StopRepository get() {
        // Java evaluates arguments left to right, so the repository provider is called before the
        // scheduler provider.
        return provideConfig(module, stopRepositoryProvider.get(), schedulerProvider.get());
    }
}
