/*
 * Builds the DatabaseCache of experiments by passing a SharedDatabaseHelper, the item adapter and
 * a Clock2 to ExperimentsModule.provideLocallyModifiedDatabaseSource. The factory stores three
 * providers rather than values, so nothing is resolved until get(). That method asks each provider
 * in turn and hands the results to the static provide. Its result type is the first cache that
 * ExperimentsMapFactory.create takes.
 */
package elderix;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.experiments.ExperimentsModule;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;

public final class ExperimentsRepositoryFactory implements di.c_2<DatabaseCache<String, ExperimentIdentifiable>> {
    public final ExperimentsModule module;
    public final dagger.internal.Provider<SharedDatabaseHelper> databaseHelperProvider;
    /**
     * Yields the CacheItemGsonAdapter, the type ExperimentsFactory produces. The module receives
     * it as its repository argument.
     */
    public final dagger.internal.Provider<CacheItemGsonAdapter<String, ExperimentIdentifiable>> repositoryProvider;
    /**
     * Supplies the Clock2 for the database source.
     */
    public final dagger.internal.Provider<Clock2> cacheProvider;

    public ExperimentsRepositoryFactory(ExperimentsModule experimentsModule, dagger.internal.Provider<SharedDatabaseHelper> databaseHelperProvider, dagger.internal.Provider<CacheItemGsonAdapter<String, ExperimentIdentifiable>> repositoryProvider, dagger.internal.Provider<Clock2> cacheProvider) {
        this.module = experimentsModule;
        this.databaseHelperProvider = databaseHelperProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ExperimentsRepositoryFactory create(ExperimentsModule experimentsModule, dagger.internal.Provider<SharedDatabaseHelper> databaseHelperProvider, dagger.internal.Provider<CacheItemGsonAdapter<String, ExperimentIdentifiable>> repositoryProvider, dagger.internal.Provider<Clock2> cacheProvider) {
        return new ExperimentsRepositoryFactory(experimentsModule, databaseHelperProvider, repositoryProvider, cacheProvider);
    }

    public static DatabaseCache<String, ExperimentIdentifiable> provide(ExperimentsModule experimentsModule, SharedDatabaseHelper databaseHelper, CacheItemGsonAdapter<String, ExperimentIdentifiable> repository, Clock2 clock2) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideLocallyModifiedDatabaseSource(databaseHelper, repository, clock2));
    }

    @Override
    public DatabaseCache<String, ExperimentIdentifiable> get() {
        // Java evaluates the providers left to right: helper, then adapter, then clock. An
        // exception from any of them propagates before the module is called.
        return provide(this.module, this.databaseHelperProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get());
    }
}
