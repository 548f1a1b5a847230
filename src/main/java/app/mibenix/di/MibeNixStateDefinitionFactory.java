/*
 * Produces an ASStateApiDefinition by calling AsStateModule.provideASStateApiDefinition with an
 * Environment2 and an ApiClient. Construction stores the module and two providers; get() resolves
 * them and delegates to the static method, the one place in this class where the module is called.
 */
package app.mibenix.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.mibenix.data.state.ASStateApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds the state API definition from the Environment2 and ApiClient.
 * MibeNixStateDataSourceFactory takes this type as input.
 */
public final class MibeNixStateDefinitionFactory implements c_2<ASStateApiDefinition>
{

    public final AsStateModule module;

    /**
     * serviceProvider supplies the Environment2 and clientProvider the ApiClient.
     */
    public final Provider<Environment2> serviceProvider;
    public final Provider<ApiClient> clientProvider;

    public MibeNixStateDefinitionFactory(AsStateModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static MibeNixStateDefinitionFactory create(AsStateModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        return new MibeNixStateDefinitionFactory(module, serviceProvider, clientProvider);
    }

    public static ASStateApiDefinition provideASStateApiDefinition(AsStateModule module, Environment2 environment, ApiClient apiClient)
    {
        // The module's value goes through Preconditions2.checkProvidesReturn, and what that
        // returns is passed on unchanged.
        return Preconditions2.checkProvidesReturn(module.provideASStateApiDefinition(environment, apiClient));
    }

    @Override
    public ASStateApiDefinition get()
    {
        // Environment2 is fetched before ApiClient, and both are fetched fresh on every call.
        return provideASStateApiDefinition(module, serviceProvider.get(), clientProvider.get());
    }
}
