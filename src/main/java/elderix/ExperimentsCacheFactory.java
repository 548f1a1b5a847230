/*
 * Builds the String-keyed InMemoryCache of ExperimentIdentifiable values by passing a Clock2 to
 * ExperimentsModule.provideInMemorySource. The constructor and create only store the module and a
 * Clock2 provider. Each get() asks that provider for a Clock2 and calls the module again.
 */
package elderix;

import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.experiments.ExperimentsModule;

import app.cache2.InMemoryCache;
import app.injection.Clock2;

public final class ExperimentsCacheFactory implements di.c_2<InMemoryCache<String, ExperimentIdentifiable>> {
    public final ExperimentsModule module;
    /**
     * Yields the Clock2 that the module receives. It is read on each get(), not at construction.
     */
    public final dagger.internal.Provider<Clock2> cacheProvider;

    public ExperimentsCacheFactory(ExperimentsModule experimentsModule, dagger.internal.Provider<Clock2> cacheProvider) {
        this.module = experimentsModule;
        this.cacheProvider = cacheProvider;
    }

    public static ExperimentsCacheFactory create(ExperimentsModule experimentsModule, dagger.internal.Provider<Clock2> cacheProvider) {
        return new ExperimentsCacheFactory(experimentsModule, cacheProvider);
    }

    /**
     * Callers can use this without a factory instance, and get() routes through it, so both paths
     * share the same wrapping call.
     */
    public static InMemoryCache<String, ExperimentIdentifiable> provide(ExperimentsModule experimentsModule, Clock2 clock2) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideInMemorySource(clock2));
    }

    @Override
    public InMemoryCache<String, ExperimentIdentifiable> get() {
        return provide(this.module, this.cacheProvider.get());
    }
}
