/*
 * Factory for the regions API definition, the first link in the chain that MibeNixRegionsFactory
 * and then MibeNixRepositoryFactory build on. The constructor only stores the module and the
 * Environment2 and ApiClient providers; get() resolves both and forwards them to the static
 * provide method.
 */
package app.regions.factory;

import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;

import di.c_2;
import dagger.internal.Provider;

import api.ApiClient;
import app.environment2.Environment2;

public final class MibeNixApiFactory implements c_2<MibeNixRegionsApiDefinition> {

    public final MibeNixRegionsModule module;
    public final Provider<Environment2> environment;
    public final Provider<ApiClient> apiClient;

    public MibeNixApiFactory(MibeNixRegionsModule module, Provider<Environment2> environment, Provider<ApiClient> apiClient) {
        this.module = module;
        this.environment = environment;
        this.apiClient = apiClient;
    }

    public static MibeNixApiFactory create(MibeNixRegionsModule module, Provider<Environment2> environment, Provider<ApiClient> apiClient) {
        return new MibeNixApiFactory(module, environment, apiClient);
    }

    /**
     * The module decides how environment and client combine. This method only forwards them and
     * passes the result through di.Preconditions2.checkProvidesReturn.
     */
    public static MibeNixRegionsApiDefinition provideMibeNixApi(MibeNixRegionsModule module, Environment2 environment, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(module.createMibeNixRegionsApiDefinition(environment, apiClient));
    }

    @Override
    public MibeNixRegionsApiDefinition get() {
        // Java evaluates arguments left to right, so environment.get() runs before
        // apiClient.get(); every call resolves both providers again and reaches the module again.
        return provideMibeNixApi(module, environment.get(), apiClient.get());
    }
}
