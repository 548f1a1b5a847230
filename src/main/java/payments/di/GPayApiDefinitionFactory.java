/*
 * Builds a GPayApiDefinition for the dependency graph by calling
 * GPayNetworkModule.provideGPayApiDefinition with an Environment2 and an ApiClient. get() resolves
 * both providers and hands them to the static provider method, which passes the module's result
 * through Preconditions.e before returning it.
 */
package payments.di;

import com.cydaza.rider.data.gpay.GPayApiDefinition;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import api.ApiClient;
import app.environment2.Environment2;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class GPayApiDefinitionFactory implements Factory<GPayApiDefinition> {
    public final Provider<ApiClient> configProvider;
    public final GPayNetworkModule module;
    /**
     * Supplies the Environment2 passed first to the module; configProvider supplies the ApiClient
     * passed second.
     */
    public final Provider<Environment2> retrofitProvider;

    public GPayApiDefinitionFactory(GPayNetworkModule gPayNetworkModule, Provider<Environment2> retrofitProvider, Provider<ApiClient> configProvider) {
        this.module = gPayNetworkModule;
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static GPayApiDefinitionFactory create(GPayNetworkModule gPayNetworkModule, Provider<Environment2> retrofitProvider, Provider<ApiClient> configProvider) {
        return new GPayApiDefinitionFactory(gPayNetworkModule, retrofitProvider, configProvider);
    }

    public static GPayApiDefinition provideGPayApiDefinition(GPayNetworkModule gPayNetworkModule, Environment2 environment2, ApiClient apiConfig) {
        return Preconditions.e(gPayNetworkModule.provideGPayApiDefinition(environment2, apiConfig));
    }

    @Override
    public GPayApiDefinition get() {
        // Each call resolves both providers again, retrofitProvider first, and calls the module
        // again; no result is kept here.
        return provideGPayApiDefinition(this.module, this.retrofitProvider.get(), this.configProvider.get());
    }
}
