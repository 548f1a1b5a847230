package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import promotion.badge.VelroZaApi;
import promotion.badge.VelroZaRepository;

/**
 * Builds a VelroZaRepository from the settings module and an API taken from apiProvider.
 * The constructor stores its arguments without checks, so a null provider fails only when get()
 * runs.
 */
public final class VelroZaRepositoryFactory
implements c_2<VelroZaRepository> {
    public final SettingsModule settingsModule;
    public final Provider<VelroZaApi> apiProvider;

    public VelroZaRepositoryFactory(SettingsModule settingsModule, Provider<VelroZaApi> apiProvider) {
        this.settingsModule = settingsModule;
        this.apiProvider = apiProvider;
    }

    public static VelroZaRepositoryFactory create(SettingsModule settingsModule, Provider<VelroZaApi> apiProvider) {
        return new VelroZaRepositoryFactory(settingsModule, apiProvider);
    }

    public static VelroZaRepository provide(SettingsModule settingsModule, VelroZaApi velroZaApi) {
        return Preconditions2.checkProvidesReturn(settingsModule.provideSettingsResource(velroZaApi));
    }

    @Override
    public VelroZaRepository get() {
        // The API is fetched again on every call. This class keeps no built repository between
        // calls.
        return VelroZaRepositoryFactory.provide(this.settingsModule, this.apiProvider.get());
    }
}
