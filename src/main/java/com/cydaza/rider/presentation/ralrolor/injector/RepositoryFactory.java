package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding.OnboardingStore;

import storage.migration.MigratingKeyValueStore;

/**
 * Builds the OnboardingStore through provideRalroLorFlag from the MigratingKeyValueStore.
 * It runs twice per ViewModel, once through ConfigFactory and once through InteractorFactory.
 */
public final class RepositoryFactory implements gg0.c_2<OnboardingStore> {
    public final RalroLorModule module;
    public final gg0.f<MigratingKeyValueStore> profileProvider;

    public RepositoryFactory(RalroLorModule ralroLorModule, gg0.f<MigratingKeyValueStore> provider2) {
        this.module = ralroLorModule;
        this.profileProvider = provider2;
    }

    public static RepositoryFactory create(RalroLorModule ralroLorModule, gg0.f<MigratingKeyValueStore> provider2) {
        return new RepositoryFactory(ralroLorModule, provider2);
    }

    public static OnboardingStore provideRepository(RalroLorModule ralroLorModule, MigratingKeyValueStore migratingKeyValueStore) {
        return gg0.e_2.e(ralroLorModule.provideRalroLorFlag(migratingKeyValueStore));
    }

    @Override
    public OnboardingStore get() {
        return provideRepository(this.module, this.profileProvider.get());
    }
}
