/*
 * Produces the StatesCollectorSource by calling NordaVanModule.provideStateHandler with a resolved
 * SchedulerProvider2 and AlvaLinPresenter. get() resolves both providers and forwards them to the
 * static provide, which callers can also use with instances they already hold.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.journey.creation.StatesCollectorSource;
import app.alvalin.AlvaLinPresenter;
import scheduling.SchedulerProvider2;

/**
 * Supplies StatesCollectorSource from NordaVanModule, using a scheduler provider and the
 * ride-hailing presenter.
 */
public final class StatesCollectorSourceFactory
implements c_2<StatesCollectorSource> {
    public final NordaVanModule nordaVanModule;
    /**
     * Supplies the SchedulerProvider2 that is passed first to provideStateHandler.
     */
    public final Provider<SchedulerProvider2> schedulerProvider;
    /**
     * Supplies the presenter passed second to provideStateHandler.
     */
    public final Provider<AlvaLinPresenter> alvaLinPresenterProvider;

    public StatesCollectorSourceFactory(NordaVanModule nordaVanModule, Provider<SchedulerProvider2> schedulerProvider, Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        this.nordaVanModule = nordaVanModule;
        this.schedulerProvider = schedulerProvider;
        this.alvaLinPresenterProvider = alvaLinPresenterProvider;
    }

    public static StatesCollectorSourceFactory create(NordaVanModule nordaVanModule, Provider<SchedulerProvider2> schedulerProvider, Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        return new StatesCollectorSourceFactory(nordaVanModule, schedulerProvider, alvaLinPresenterProvider);
    }

    public static StatesCollectorSource provide(NordaVanModule nordaVanModule, SchedulerProvider2 schedulerProvider2, AlvaLinPresenter alvaLinPresenter) {
        return Preconditions2.checkProvidesReturn(nordaVanModule.provideStateHandler(schedulerProvider2, alvaLinPresenter));
    }

    @Override
    public StatesCollectorSource get() {
        // The scheduler provider is resolved before the presenter. The module method runs only
        // after both succeed, and it is called again on every get().
        return StatesCollectorSourceFactory.provide(this.nordaVanModule, this.schedulerProvider.get(), this.alvaLinPresenterProvider.get());
    }
}
