/*
 * Builds an ApiClient by handing the ApiClientBuilder from its provider to
 * ApiClientModule.provideCydazaApiClient. Each call to get() fetches the builder and runs the
 * module method again, so this factory keeps no ApiClient of its own.
 */
package app.di15;

import api.ApiClient;
import app.environment.ApiClientBuilder;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class CheckoutGatewayFactory implements c_2<ApiClient> {
    public final ApiClientModule module;
    /**
     * Supplies the ApiClientBuilder. It is read only inside get(), never at construction.
     */
    public final Provider<ApiClientBuilder> gatewayProvider;

    public CheckoutGatewayFactory(ApiClientModule module, Provider<ApiClientBuilder> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    public static CheckoutGatewayFactory create(ApiClientModule module, Provider<ApiClientBuilder> gatewayProvider) {
        return new CheckoutGatewayFactory(module, gatewayProvider);
    }

    public static ApiClient proxyProvide(ApiClientModule instance, ApiClientBuilder gateway) {
        return Preconditions2.checkProvidesReturn(instance.provideCydazaApiClient(gateway));
    }

    @Override
    public ApiClient get() {
        return proxyProvide(module, gatewayProvider.get());
    }
}
