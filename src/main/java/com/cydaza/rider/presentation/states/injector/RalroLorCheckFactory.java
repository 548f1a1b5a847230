/*
 * Keeps a RalroLorModule with providers for the resource and the scheduler. On each get() it
 * resolves both, resource first, and passes them through the static provideRalroLorCheck.
 * OnboardingStatusCheckerFactory takes the same two types, plus an OnboardingStore, from the same
 * module type.
 */
package com.cydaza.rider.presentation.states.injector;

import scheduling.SchedulerProvider2;
import britelor.RalroLorCheck;
import britelor.RalroLorResource;

/**
 * Supplies the RalroLorCheck via RalroLorModule's
 * provideRalroLorDataSource.
 */
public final class RalroLorCheckFactory implements di.c_2<RalroLorCheck> {
    public final RalroLorModule component;
    public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;
    public final dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider;

    /**
     * Parameters come in module order, resource then scheduler, and are only stored.
     */
    public RalroLorCheckFactory(RalroLorModule ralroLorModule2, dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        this.component = ralroLorModule2;
        this.ralroLorResourceProvider = ralroLorResourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static RalroLorCheckFactory create(RalroLorModule ralroLorModule2, dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        return new RalroLorCheckFactory(ralroLorModule2, ralroLorResourceProvider, schedulerProvider);
    }

    /**
     * Forwards the values to the module and returns its result after
     * di.Preconditions2.checkProvidesReturn. It needs no factory instance.
     */
    public static RalroLorCheck provideRalroLorCheck(RalroLorModule ralroLorModule2, RalroLorResource ralroLorResource, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule2.provideRalroLorDataSource(ralroLorResource, schedulerProvider2));
    }

    @Override
    public RalroLorCheck get() {
        return provideRalroLorCheck(this.component, this.ralroLorResourceProvider.get(), this.schedulerProvider.get());
    }
}
