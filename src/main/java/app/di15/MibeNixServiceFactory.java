/*
 * Supplies the MibeNixApi that MibeNixUseCaseFactory.create takes as its first argument. get()
 * resolves the api definition provider and delegates to the static provideMibeNixService, which
 * returns the module result through di.Preconditions2.checkProvidesReturn. No instance is kept, so
 * each get() reaches the module again.
 */
package app.di15;

import com.cydaza.movo.data.configuration.MibeNixConfigurationApiDefinition;
import com.cydaza.rider.injector.perUser.MibeNixConfigurationModule;

import mibenix.MibeNixApi;

/**
 * Turns the MibeNixConfigurationApiDefinition into the MibeNixApi via
 * MibeNixConfigurationModule.provideMibeNixConfigurationApi.
 */
public final class MibeNixServiceFactory implements di.c_2<MibeNixApi> {
    public final MibeNixConfigurationModule module;
    /**
     * The field holds the provider rather than the definition, so the definition is fetched only
     * when get() runs, not at construction.
     */
    public final dagger.internal.Provider<MibeNixConfigurationApiDefinition> provider;

    public MibeNixServiceFactory(MibeNixConfigurationModule mibeNixConfigurationModule, dagger.internal.Provider<MibeNixConfigurationApiDefinition> provider) {
        this.module = mibeNixConfigurationModule;
        this.provider = provider;
    }

    public static MibeNixServiceFactory create(MibeNixConfigurationModule mibeNixConfigurationModule, dagger.internal.Provider<MibeNixConfigurationApiDefinition> provider) {
        return new MibeNixServiceFactory(mibeNixConfigurationModule, provider);
    }

    public static MibeNixApi provideMibeNixService(MibeNixConfigurationModule mibeNixConfigurationModule, MibeNixConfigurationApiDefinition provider) {
        return di.Preconditions2.checkProvidesReturn(mibeNixConfigurationModule.provideMibeNixConfigurationApi(provider));
    }

    @Override
    public MibeNixApi get() {
        return provideMibeNixService(module, provider.get());
    }
}
