/*
 * Supplies a HelpUrlProvider by handing a DestinationUrlBuilder and a MibeNixConfigurationSource
 * to ActivityServicesModule.provideHelpInAppUrlResource. On every call, get() resolves both
 * providers, the builder first, and passes them through the static provideHelpUrlProvider. That
 * method also runs the module's result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import mibenix.MibeNixConfigurationSource;
import app.help2.DestinationUrlBuilder;
import app.help2.HelpUrlProvider;

public final class HelpUrlProviderFactory implements di.c_2<HelpUrlProvider> {
    /**
     * Configuration source for the module. It is declared first but passed last, after the URL
     * builder.
     */
    public final dagger.internal.Provider<MibeNixConfigurationSource> mibeNixConfigurationProvider;
    public final ActivityServicesModule component;
    public final dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

    /**
     * Stores the module and both providers without calling them, so neither dependency is built
     * until get() runs.
     */
    public HelpUrlProviderFactory(ActivityServicesModule activityServicesModule, dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider, dagger.internal.Provider<MibeNixConfigurationSource> mibeNixConfigurationProvider) {
        this.component = activityServicesModule;
        this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
        this.mibeNixConfigurationProvider = mibeNixConfigurationProvider;
    }

    public static HelpUrlProviderFactory create(ActivityServicesModule activityServicesModule, dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider, dagger.internal.Provider<MibeNixConfigurationSource> mibeNixConfigurationProvider) {
        return new HelpUrlProviderFactory(activityServicesModule, destinationUrlBuilderProvider, mibeNixConfigurationProvider);
    }

    /**
     * Usable without a factory when both values are already at hand. The same
     * ActivityServicesModule type also builds the ProductFlowNavigator.
     */
    public static HelpUrlProvider provideHelpUrlProvider(ActivityServicesModule activityServicesModule, DestinationUrlBuilder destinationUrlBuilder, MibeNixConfigurationSource mibeNixConfigurationSource) {
        return di.Preconditions2.checkProvidesReturn(activityServicesModule.provideHelpInAppUrlResource(destinationUrlBuilder, mibeNixConfigurationSource));
    }

    @Override
    public HelpUrlProvider get() {
        return provideHelpUrlProvider(this.component, this.destinationUrlBuilderProvider.get(), this.mibeNixConfigurationProvider.get());
    }
}
