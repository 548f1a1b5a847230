/*
 * Supplies the JourneyEstimateApiDefinition that
 * JourneyEstimateModule.provideJourneyEstimateApiDefinition builds from an Environment2 and an
 * ApiClient. JourneyEstimateApiFactory takes this definition as its input, and its EstimationApi
 * then feeds EstimationRepositoryFactory. get() draws both inputs from their providers on every
 * call.
 */
package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.estimate.JourneyEstimateApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyEstimateApiDefinitionFactory implements c_2<JourneyEstimateApiDefinition> {
    public final JourneyEstimateModule module;
    /**
     * Yields the Environment2 despite the field name. It is passed first.
     */
    public final Provider<Environment2> retrofitProvider;
    public final Provider<ApiClient> clientProvider;

    public JourneyEstimateApiDefinitionFactory(JourneyEstimateModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> clientProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    public static JourneyEstimateApiDefinitionFactory create(JourneyEstimateModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> clientProvider) {
        return new JourneyEstimateApiDefinitionFactory(module, retrofitProvider, clientProvider);
    }

    /**
     * The parameter named retrofit is the Environment2. The order is environment then client, the
     * reverse of RegionApiDefinitionFactory.
     */
    public static JourneyEstimateApiDefinition proxyProvide(JourneyEstimateModule instance, Environment2 retrofit, ApiClient client) {
        return Preconditions2.checkProvidesReturn(instance.provideJourneyEstimateApiDefinition(retrofit, client));
    }

    @Override
    public JourneyEstimateApiDefinition get() {
        return proxyProvide(module, retrofitProvider.get(), clientProvider.get());
    }
}
