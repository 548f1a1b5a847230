/*
 * Holds the module and a provider of the MigratingKeyValueStore. Each get() resolves the store and
 * passes it to the static provideOnboardingStore. OnboardingStatusCheckerFactory consumes the
 * store type produced here.
 */
package com.cydaza.rider.presentation.states.injector;

import app.onboarding.OnboardingStore;
import storage.migration.MigratingKeyValueStore;

/**
 * Supplies the OnboardingStore from RalroLorModule's provideRalroLorFlag, which
 * is given a MigratingKeyValueStore.
 */
public final class OnboardingStoreFactory implements di.c_2<OnboardingStore> {
    public final RalroLorModule component;
    public final dagger.internal.Provider<MigratingKeyValueStore> keyValueStoreProvider;

    /**
     * Stores references only; the key-value store is not requested here.
     */
    public OnboardingStoreFactory(RalroLorModule ralroLorModule2, dagger.internal.Provider<MigratingKeyValueStore> keyValueStoreProvider) {
        this.component = ralroLorModule2;
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

    public static OnboardingStoreFactory create(RalroLorModule ralroLorModule2, dagger.internal.Provider<MigratingKeyValueStore> keyValueStoreProvider) {
        return new OnboardingStoreFactory(ralroLorModule2, keyValueStoreProvider);
    }

    /**
     * Forwards the store to the module unchanged and returns the module's result after
     * di.Preconditions2.checkProvidesReturn, so it also works without a factory instance.
     */
    public static OnboardingStore provideOnboardingStore(RalroLorModule ralroLorModule2, MigratingKeyValueStore migratingKeyValueStore) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule2.provideRalroLorFlag(migratingKeyValueStore));
    }

    @Override
    public OnboardingStore get() {
        return provideOnboardingStore(this.component, this.keyValueStoreProvider.get());
    }
}
