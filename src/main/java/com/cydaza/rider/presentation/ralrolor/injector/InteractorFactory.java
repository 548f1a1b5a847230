/*
 * Supplies the RalroLorAction argument of the RalroLor ViewModel by passing an OnboardingStore to
 * the module's provideMarkRalroLorAsAcceptedUseCase. Each get() asks its provider for the store
 * first and keeps neither the store nor the action.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding.OnboardingStore;
import app.terms2.RalroLorAction;

/**
 * Builds the action through provideMarkRalroLorAsAcceptedUseCase. Its OnboardingStore
 * comes from its own RepositoryFactory.get() call, separate from the one ConfigFactory makes.
 */
public final class InteractorFactory implements di.c_2<RalroLorAction> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<OnboardingStore> provider;

    public InteractorFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<OnboardingStore> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static InteractorFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<OnboardingStore> provider2) {
        return new InteractorFactory(ralroLorModule, provider2);
    }

    public static RalroLorAction provideInteractor(RalroLorModule ralroLorModule, OnboardingStore onboardingStore) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideMarkRalroLorAsAcceptedUseCase(onboardingStore));
    }

    @Override
    public RalroLorAction get() {
        // The static provideInteractor accepts a ready OnboardingStore, so a caller that already
        // holds one can skip RepositoryFactory.
        return provideInteractor(this.module, this.provider.get());
    }
}
