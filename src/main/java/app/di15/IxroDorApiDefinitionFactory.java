/*
 * Supplies the IxroDorApiDefinition that IxroDorModule.provideRefinementsApiDefinition builds from
 * an Environment2 and an ApiClient. IxroDorApiFactory takes this definition as its input, and the
 * IxroDorApi it yields goes on to IxroDorStoreFactory. get() fetches both dependencies on each
 * call.
 */
package app.di15;

import com.cydaza.rider.data.refinements.IxroDorApiDefinition;
import app.environment2.Environment2;
import api.ApiClient;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class IxroDorApiDefinitionFactory implements c_2<IxroDorApiDefinition> {
    public final IxroDorModule module;
    /**
     * Yields the Environment2 despite the field name. The module receives it first, ahead of the
     * client.
     */
    public final Provider<Environment2> retrofitProvider;
    public final Provider<ApiClient> clientProvider;

    public IxroDorApiDefinitionFactory(IxroDorModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> clientProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    public static IxroDorApiDefinitionFactory create(IxroDorModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> clientProvider) {
        return new IxroDorApiDefinitionFactory(module, retrofitProvider, clientProvider);
    }

    public static IxroDorApiDefinition proxyProvide(IxroDorModule instance, Environment2 environment, ApiClient client) {
        return Preconditions2.checkProvidesReturn(instance.provideRefinementsApiDefinition(environment, client));
    }

    @Override
    public IxroDorApiDefinition get() {
        // The environment is fetched before the client. If either provider throws, the module
        // method is not called.
        return proxyProvide(module, retrofitProvider.get(), clientProvider.get());
    }
}
