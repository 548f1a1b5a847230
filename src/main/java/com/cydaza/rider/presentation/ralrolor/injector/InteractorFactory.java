package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding.OnboardingStore;
import app.terms2.RalroLorAction;

/**
 * Builds the action through provideMarkRalroLorAsAcceptedUseCase. Its OnboardingStore
 * comes from its own RepositoryFactory.get() call, separate from the one ConfigFactory makes.
 */
public final class InteractorFactory implements gg0.c_2<RalroLorAction> {
    public final RalroLorModule module;
    public final gg0.f<OnboardingStore> provider;

    public InteractorFactory(RalroLorModule ralroLorModule, gg0.f<OnboardingStore> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static InteractorFactory create(RalroLorModule ralroLorModule, gg0.f<OnboardingStore> provider2) {
        return new InteractorFactory(ralroLorModule, provider2);
    }

    public static RalroLorAction provideInteractor(RalroLorModule ralroLorModule, OnboardingStore onboardingStore) {
        return gg0.e_2.e(ralroLorModule.provideMarkRalroLorAsAcceptedUseCase(onboardingStore));
    }

    @Override
    public RalroLorAction get() {
        return provideInteractor(this.module, this.provider.get());
    }
}
