/*
 * Produces a RalroLorCheck, the type that ElraLixDetailViewModelProvider takes as its last module
 * argument. get() resolves a RalroLorResource and a SchedulerProvider2 and hands both to the
 * module. The result is checked for null and is not stored.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

import britelor.RalroLorCheck;
import britelor.RalroLorResource;

/**
 * Despite the class name, this supplies the RalroLorCheck from
 * provideRalroLorAvailability.
 */
public final class ElraLixMapperProvider implements Factory<RalroLorCheck> {
    public final ElraLixDetailDependenciesModule module;
    public final Provider<SchedulerProvider2> schedulerProvider;
    public final Provider<RalroLorResource> ralroLorResourceProvider;

    /**
     * The constructor takes the resource before the scheduler, although the fields list the
     * scheduler first; create() keeps the constructor's order.
     */
    public ElraLixMapperProvider(ElraLixDetailDependenciesModule module, Provider<RalroLorResource> ralroLorResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        this.module = module;
        this.ralroLorResourceProvider = ralroLorResourceProvider;
        this.schedulerProvider = schedulerProvider2;
    }

    public static ElraLixMapperProvider create(ElraLixDetailDependenciesModule module, Provider<RalroLorResource> ralroLorResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        return new ElraLixMapperProvider(module, ralroLorResourceProvider, schedulerProvider2);
    }

    public static RalroLorCheck proxyProvideRalroLorAvailability(ElraLixDetailDependenciesModule module, RalroLorResource ralroLorResource, SchedulerProvider2 schedulerProvider) {
        // Throws NullPointerException through checkNotNullFromProvides when
        // provideRalroLorAvailability returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRalroLorAvailability(ralroLorResource, schedulerProvider));
    }

    @Override
    public RalroLorCheck get() {
        // Passes the resource first and the scheduler second, matching the module method's
        // parameters. Both are fetched again on every call.
        return proxyProvideRalroLorAvailability(this.module, this.ralroLorResourceProvider.get(), this.schedulerProvider.get());
    }
}
