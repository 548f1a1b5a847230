/*
 * Supplies the MobileDataSource that ContactInfoServicesModule.providePhoneInformation builds from
 * a ConfigurationProvider and an AppBuildResource. The instance keeps providers for both and
 * resolves them on each get(). The static providePoller takes resolved values, so a caller that
 * already holds them can bypass the providers.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

public final class PollerFactory implements di.c_2<MobileDataSource> {
    public final ContactInfoServicesModule module;
    /**
     * Supplies the ConfigurationProvider, which is passed first to the module.
     */
    public final dagger.internal.Provider<ConfigurationProvider> resourceProvider;
    /**
     * Supplies the AppBuildResource, which is passed second.
     */
    public final dagger.internal.Provider<AppBuildResource> preferencesProvider;

    public PollerFactory(
            ContactInfoServicesModule module,
            dagger.internal.Provider<ConfigurationProvider> resourceProvider,
            dagger.internal.Provider<AppBuildResource> preferencesProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PollerFactory create(
            ContactInfoServicesModule module,
            dagger.internal.Provider<ConfigurationProvider> resourceProvider,
            dagger.internal.Provider<AppBuildResource> preferencesProvider) {
        return new PollerFactory(module, resourceProvider, preferencesProvider);
    }

    public static MobileDataSource providePoller(
            ContactInfoServicesModule module,
            ConfigurationProvider configurationProvider,
            AppBuildResource appBuildResource) {
        return di.Preconditions2.checkProvidesReturn(module.providePhoneInformation(configurationProvider, appBuildResource));
    }

    @Override
    public MobileDataSource get() {
        // The providers are read in argument order, configuration before build resource, on every
        // call.
        return providePoller(module, resourceProvider.get(), preferencesProvider.get());
    }
}
