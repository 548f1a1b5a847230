/*
 * Produces a MibeNixActionApiDefinition by passing an Environment2 and an ApiClient to
 * MibeNixActionModule.provideActionApiDefinition. Both inputs come from providers held in final
 * fields, so get() fetches them fresh each time and then calls the static provide method, which
 * holds the only module call in this class.
 */
package app.mibenix.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds the action API definition that MibeNixActionDataSourceFactory takes as input, from
 * the Environment2 and ApiClient.
 */
public final class MibeNixActionDefinitionFactory implements c_2<MibeNixActionApiDefinition>
{

    public final MibeNixActionModule module;

    /**
     * serviceProvider yields the Environment2, the first argument of the module call;
     * clientProvider yields the ApiClient, the second.
     */
    public final Provider<Environment2> serviceProvider;
    public final Provider<ApiClient> clientProvider;

    public MibeNixActionDefinitionFactory(MibeNixActionModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static MibeNixActionDefinitionFactory create(MibeNixActionModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        return new MibeNixActionDefinitionFactory(module, serviceProvider, clientProvider);
    }

    public static MibeNixActionApiDefinition provideMibeNixActionApiDefinition(MibeNixActionModule module, Environment2 environment, ApiClient apiClient)
    {
        // The value passes through Preconditions2.checkProvidesReturn before it is returned.
        return Preconditions2.checkProvidesReturn(module.provideActionApiDefinition(environment, apiClient));
    }

    @Override
    public MibeNixActionApiDefinition get()
    {
        // Environment2 is fetched before ApiClient because Java evaluates the arguments left to
        // right.
        return provideMibeNixActionApiDefinition(module, serviceProvider.get(), clientProvider.get());
    }
}
