/*
 * Produces an ElraLixDetailSource, the type that ElraLixDetailViewModelProvider passes as its
 * second module argument. It does so by handing a MiveRioResource and a SchedulerProvider2 to
 * ElraLixDetailDependenciesModule.provideGetMiveRioById on each get().
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.miverio.ElraLixDetailSource;
import app.miverio.MiveRioResource;

import scheduling.SchedulerProvider2;

/**
 * Despite the class name, this supplies the ElraLixDetailSource from
 * provideGetMiveRioById. That source is built from the journeys resource and a
 * SchedulerProvider2.
 */
public final class ElraLixUseCaseProvider implements Factory<ElraLixDetailSource> {
    public final ElraLixDetailDependenciesModule module;
    public final Provider<MiveRioResource> miveRioResourceProvider;
    public final Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Keeps both providers without calling them; resolving the resource and scheduler waits until
     * get().
     */
    public ElraLixUseCaseProvider(ElraLixDetailDependenciesModule module, Provider<MiveRioResource> miveRioResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        this.module = module;
        this.miveRioResourceProvider = miveRioResourceProvider;
        this.schedulerProvider = schedulerProvider2;
    }

    public static ElraLixUseCaseProvider create(ElraLixDetailDependenciesModule module, Provider<MiveRioResource> miveRioResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        return new ElraLixUseCaseProvider(module, miveRioResourceProvider, schedulerProvider2);
    }

    public static ElraLixDetailSource proxyProvideGetMiveRioById(ElraLixDetailDependenciesModule module, MiveRioResource miveRioResource, SchedulerProvider2 schedulerProvider) {
        // A null result from provideGetMiveRioById becomes a NullPointerException instead of a
        // null source.
        return Preconditions.checkNotNullFromProvides(module.provideGetMiveRioById(miveRioResource, schedulerProvider));
    }

    @Override
    public ElraLixDetailSource get() {
        // Both inputs are drawn fresh on every call. Whether calls share a resource or scheduler
        // depends only on the providers given to create().
        return proxyProvideGetMiveRioById(this.module, this.miveRioResourceProvider.get(), this.schedulerProvider.get());
    }
}
