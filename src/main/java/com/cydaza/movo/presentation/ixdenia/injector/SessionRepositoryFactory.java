/*
 * Adapts the data module's provideFeatureFlagUseCase so that a component can request the use case
 * lazily. provideSession is the direct path for callers that already hold both inputs.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.ShouldShowKtuExperienceUseCase;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featureflag2.FeatureFlagResource;

/**
 * Supplies ShouldShowKtuExperienceUseCase from an IxdeNiaResource and a FeatureFlagResource
 * through the data module. It is unscoped: each get() resolves both providers and calls the module
 * again.
 */
public final class SessionRepositoryFactory implements Factory<ShouldShowKtuExperienceUseCase> {
    public final Provider<FeatureFlagResource> clientProvider;
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> sessionProvider;

    /**
     * The first provider is stored as sessionProvider and the second as clientProvider. get()
     * relies on that pairing to pass the IxdeNiaResource before the FeatureFlagResource, in the
     * module method's order.
     */
    public SessionRepositoryFactory(IxdeNiaDataModule ixdeNiaDataModule, Provider<IxdeNiaResource> provider, Provider<FeatureFlagResource> provider2) {
        this.module = ixdeNiaDataModule;
        this.sessionProvider = provider;
        this.clientProvider = provider2;
    }

    public static SessionRepositoryFactory create(IxdeNiaDataModule ixdeNiaDataModule, Provider<IxdeNiaResource> provider, Provider<FeatureFlagResource> provider2) {
        return new SessionRepositoryFactory(ixdeNiaDataModule, provider, provider2);
    }

    public static ShouldShowKtuExperienceUseCase provideSession(IxdeNiaDataModule ixdeNiaDataModule, IxdeNiaResource ixdeNiaResource, FeatureFlagResource featureFlagResource) {
        // A null use case from the module throws NullPointerException here instead of being passed
        // on.
        return Preconditions.checkNotNullFromProvides(ixdeNiaDataModule.provideFeatureFlagUseCase(ixdeNiaResource, featureFlagResource));
    }

    @Override
    public ShouldShowKtuExperienceUseCase get() {
        // Resolves both providers on every call, so it gets whatever lifetime those providers give
        // their objects.
        return provideSession(this.module, this.sessionProvider.get(), this.clientProvider.get());
    }
}
