/*
 * Supplies the CacheItemGsonAdapter for String keys and ExperimentIdentifiable values by calling
 * ExperimentsModule.providesDataSerializer, which takes no arguments. This is the same type that
 * ExperimentsRepositoryFactory reads from its repositoryProvider.
 */
package elderix;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.experiments.ExperimentsModule;

public final class ExperimentsFactory implements di.c_2<CacheItemGsonAdapter<String, ExperimentIdentifiable>> {
    public final ExperimentsModule module;

    public ExperimentsFactory(ExperimentsModule experimentsModule) {
        this.module = experimentsModule;
    }

    public static ExperimentsFactory create(ExperimentsModule experimentsModule) {
        return new ExperimentsFactory(experimentsModule);
    }

    /**
     * Callers holding a module can get the adapter without building a factory.
     */
    public static CacheItemGsonAdapter<String, ExperimentIdentifiable> provide(ExperimentsModule experimentsModule) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.providesDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, ExperimentIdentifiable> get() {
        // Calls module.providesDataSerializer() again on every get(); this factory caches nothing.
        return provide(this.module);
    }
}
