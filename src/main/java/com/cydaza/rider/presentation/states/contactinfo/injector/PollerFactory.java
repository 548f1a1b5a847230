package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

/**
 * Supplies the MobileDataSource through providePhoneInformation. resourceProvider yields the
 * ConfigurationProvider and preferencesProvider yields the AppBuildResource.
 */
public final class PollerFactory implements gg0.c_2<MobileDataSource> {
    public final ContactInfoServicesModule module;
    public final gg0.f<ConfigurationProvider> resourceProvider;
    public final gg0.f<AppBuildResource> preferencesProvider;

    public PollerFactory(
            ContactInfoServicesModule module,
            gg0.f<ConfigurationProvider> resourceProvider,
            gg0.f<AppBuildResource> preferencesProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PollerFactory create(
            ContactInfoServicesModule module,
            gg0.f<ConfigurationProvider> resourceProvider,
            gg0.f<AppBuildResource> preferencesProvider) {
        return new PollerFactory(module, resourceProvider, preferencesProvider);
    }

    public static MobileDataSource providePoller(
            ContactInfoServicesModule module,
            ConfigurationProvider configurationProvider,
            AppBuildResource appBuildResource) {
        return gg0.e_2.e(module.providePhoneInformation(configurationProvider, appBuildResource));
    }

    /**
     * Reads both providers each time get runs and keeps no source between calls.
     */
    @Override
    public MobileDataSource get() {
        return providePoller(module, resourceProvider.get(), preferencesProvider.get());
    }
}
