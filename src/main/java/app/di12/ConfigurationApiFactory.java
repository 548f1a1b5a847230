/*
 * Builds the ConfigurationApiDefinition through
 * ConfigurationModule.provideConfigurationApiDefinition from an Environment2 and a
 * ClientConfigWithTrustOverride. ConfigurationRepositoryFactory wraps this type into a
 * ConfigurationApi, and ConfigurationServiceFactory then combines that API with the configuration
 * cache.
 */
package app.di12;

import app.environment.ClientConfigWithTrustOverride;
import app.environment2.Environment2;
import com.cydaza.rider.data.configuration.ConfigurationApiDefinition;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class ConfigurationApiFactory implements Factory<ConfigurationApiDefinition> {

    public final ConfigurationModule module;
    /**
     * Provider of the Environment2, which is passed to the module first. auth holds the
     * ClientConfigWithTrustOverride, which is passed second.
     */
    public final Provider<Environment2> retrofit;
    public final Provider<ClientConfigWithTrustOverride> auth;

    public ConfigurationApiFactory(ConfigurationModule module,
                                   Provider<Environment2> retrofit,
                                   Provider<ClientConfigWithTrustOverride> auth) {
        this.module = module;
        this.retrofit = retrofit;
        this.auth = auth;
    }

    public static ConfigurationApiFactory create(ConfigurationModule module,
                                                 Provider<Environment2> retrofit,
                                                 Provider<ClientConfigWithTrustOverride> auth) {
        return new ConfigurationApiFactory(module, retrofit, auth);
    }

    public static ConfigurationApiDefinition provide(ConfigurationModule module,
                                                     Environment2 retrofit,
                                                     ClientConfigWithTrustOverride auth) {
        return Preconditions2.checkProvidesReturn(module.provideConfigurationApiDefinition(retrofit, auth));
    }

    @Override
    public ConfigurationApiDefinition get() {
        // Both providers are resolved on each call, the environment before the client config, and
        // nothing from an earlier call is kept.
        return provide(module, retrofit.get(), auth.get());
    }
}
