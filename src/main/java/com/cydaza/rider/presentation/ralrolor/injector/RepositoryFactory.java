/*
 * Produces the OnboardingStore that both ConfigFactory and InteractorFactory take as input, by
 * handing a MigratingKeyValueStore to the module's provideRalroLorFlag. get() reads its provider
 * each time and stores nothing, so each of the two consumers triggers its own module call.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding.OnboardingStore;

import storage.migration.MigratingKeyValueStore;

/**
 * Builds the OnboardingStore through provideRalroLorFlag from the MigratingKeyValueStore.
 * It runs twice per ViewModel, once through ConfigFactory and once through InteractorFactory.
 */
public final class RepositoryFactory implements di.c_2<OnboardingStore> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<MigratingKeyValueStore> profileProvider;

    public RepositoryFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<MigratingKeyValueStore> provider2) {
        this.module = ralroLorModule;
        this.profileProvider = provider2;
    }

    public static RepositoryFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<MigratingKeyValueStore> provider2) {
        return new RepositoryFactory(ralroLorModule, provider2);
    }

    public static OnboardingStore provideRepository(RalroLorModule ralroLorModule, MigratingKeyValueStore migratingKeyValueStore) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideRalroLorFlag(migratingKeyValueStore));
    }

    @Override
    public OnboardingStore get() {
        // provideRepository is static, so the same step can run with a MigratingKeyValueStore
        // supplied directly.
        return provideRepository(this.module, this.profileProvider.get());
    }
}
