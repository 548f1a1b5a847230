/*
 * Builds an ElraLixReceiptSource by passing a MiveRioResource and a SchedulerProvider2 to
 * ElraLixDetailDependenciesModule.provideGetMiveRioReceiptUrl. Both inputs are fetched from
 * providers on every get(), and no result is kept.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.miverio.ElraLixReceiptSource;
import app.miverio.MiveRioResource;

import scheduling.SchedulerProvider2;

/**
 * Supplies the ElraLixReceiptSource from provideGetMiveRioReceiptUrl. It takes
 * the same two inputs as ElraLixUseCaseProvider but produces a different type.
 */
public final class ElraLixRepositoryProvider implements Factory<ElraLixReceiptSource> {
    public final ElraLixDetailDependenciesModule module;
    public final Provider<MiveRioResource> miveRioResourceProvider;
    public final Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Stores the providers only, so no resource or scheduler is created until get() runs. A null
     * provider shows up there as a NullPointerException.
     */
    public ElraLixRepositoryProvider(ElraLixDetailDependenciesModule module, Provider<MiveRioResource> miveRioResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        this.module = module;
        this.miveRioResourceProvider = miveRioResourceProvider;
        this.schedulerProvider = schedulerProvider2;
    }

    public static ElraLixRepositoryProvider create(ElraLixDetailDependenciesModule module, Provider<MiveRioResource> miveRioResourceProvider, Provider<SchedulerProvider2> schedulerProvider2) {
        return new ElraLixRepositoryProvider(module, miveRioResourceProvider, schedulerProvider2);
    }

    public static ElraLixReceiptSource proxyProvideGetMiveRioReceiptUrl(ElraLixDetailDependenciesModule module, MiveRioResource miveRioResource, SchedulerProvider2 schedulerProvider) {
        // A null receipt source from the module throws NullPointerException here, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGetMiveRioReceiptUrl(miveRioResource, schedulerProvider));
    }

    @Override
    public ElraLixReceiptSource get() {
        // The resource goes first and the scheduler second, the order that
        // provideGetMiveRioReceiptUrl declares. A provider that throws stops the call before the
        // module is reached.
        return proxyProvideGetMiveRioReceiptUrl(this.module, this.miveRioResourceProvider.get(), this.schedulerProvider.get());
    }
}
