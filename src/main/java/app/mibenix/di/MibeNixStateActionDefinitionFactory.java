/*
 * Produces an ASStateActionApiDefinition from an Environment2 and an ApiClient through
 * AsStateModule.provideASStateActionApiDefinition. The factory holds only the module and two
 * providers; each get() resolves them and routes the values through the static provide method,
 * whose result passes through Preconditions2.checkProvidesReturn.
 */
package app.mibenix.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.mibenix.data.state.ASStateActionApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds the state action API definition from the Environment2 and ApiClient.
 * MibeNixStateActionDataSourceFactory takes this type as input.
 */
public final class MibeNixStateActionDefinitionFactory implements c_2<ASStateActionApiDefinition>
{

    public final AsStateModule module;

    /**
     * serviceProvider supplies the Environment2 and clientProvider the ApiClient, in the module
     * method's argument order.
     */
    public final Provider<Environment2> serviceProvider;
    public final Provider<ApiClient> clientProvider;

    public MibeNixStateActionDefinitionFactory(AsStateModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static MibeNixStateActionDefinitionFactory create(AsStateModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        return new MibeNixStateActionDefinitionFactory(module, serviceProvider, clientProvider);
    }

    public static ASStateActionApiDefinition provideASStateActionApiDefinition(AsStateModule module, Environment2 environment, ApiClient apiClient)
    {
        return Preconditions2.checkProvidesReturn(module.provideASStateActionApiDefinition(environment, apiClient));
    }

    @Override
    public ASStateActionApiDefinition get()
    {
        // No value is cached here, so every call resolves both providers and calls the module
        // again.
        return provideASStateActionApiDefinition(module, serviceProvider.get(), clientProvider.get());
    }
}
