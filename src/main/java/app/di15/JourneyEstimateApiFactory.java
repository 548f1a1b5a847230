/*
 * Builds the EstimationApi through JourneyEstimateModule.provideJourneyEstimateApi from a
 * JourneyEstimateApiDefinition and a Clock2. It consumes the type
 * JourneyEstimateApiDefinitionFactory outputs and produces the api type
 * EstimationRepositoryFactory takes, so the estimate chain runs definition, then api, then
 * service.
 */
package app.di15;

import app.estimation.EstimationApi;
import app.injection.Clock2;
import com.cydaza.rider.data.estimate.JourneyEstimateApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyEstimateApiFactory implements c_2<EstimationApi> {
    public final JourneyEstimateModule module;
    public final Provider<JourneyEstimateApiDefinition> definitionProvider;
    public final Provider<Clock2> clockProvider;

    public JourneyEstimateApiFactory(JourneyEstimateModule module, Provider<JourneyEstimateApiDefinition> definitionProvider, Provider<Clock2> clockProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
        this.clockProvider = clockProvider;
    }

    public static JourneyEstimateApiFactory create(JourneyEstimateModule module, Provider<JourneyEstimateApiDefinition> definitionProvider, Provider<Clock2> clockProvider) {
        return new JourneyEstimateApiFactory(module, definitionProvider, clockProvider);
    }

    public static EstimationApi proxyProvide(JourneyEstimateModule instance, JourneyEstimateApiDefinition definition, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideJourneyEstimateApi(definition, clock));
    }

    @Override
    public EstimationApi get() {
        // The definition is fetched before the clock. A new module call follows each time, so this
        // class holds no EstimationApi.
        return proxyProvide(module, definitionProvider.get(), clockProvider.get());
    }
}
