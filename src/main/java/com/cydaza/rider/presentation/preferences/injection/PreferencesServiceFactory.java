/*
 * Supplies the PreferencesUpdater by reading the PreferencesResource from its provider on each
 * get() and passing it to PreferencesDataModule.provideSavePreferencesUseCase. Nothing is cached,
 * so every get() calls the module again.
 */
package com.cydaza.rider.presentation.preferences.injection;

import galviNix.PreferencesResource;
import galviNix.PreferencesUpdater;

public final class PreferencesServiceFactory implements di.c_2<PreferencesUpdater> {
    public final PreferencesDataModule module;
    public final dagger.internal.Provider<PreferencesResource> repositoryProvider;

    public PreferencesServiceFactory(PreferencesDataModule module, dagger.internal.Provider<PreferencesResource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PreferencesServiceFactory create(PreferencesDataModule module, dagger.internal.Provider<PreferencesResource> repositoryProvider) {
        return new PreferencesServiceFactory(module, repositoryProvider);
    }

    /**
     * Static entry for callers that already hold a PreferencesResource and want the same result
     * without going through a provider.
     */
    public static PreferencesUpdater provideInstance(PreferencesDataModule module, PreferencesResource repository) {
        return di.Preconditions2.checkProvidesReturn(module.provideSavePreferencesUseCase(repository));
    }

    @Override
    public PreferencesUpdater get() {
        return provideInstance(this.module, this.repositoryProvider.get());
    }
}
