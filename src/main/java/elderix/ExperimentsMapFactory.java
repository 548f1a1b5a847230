/*
 * Merges a DatabaseCache and an InMemoryCache of experiments into one ReactiveCache through
 * ExperimentsModule.provideLocallyModifiedRepository. Its two inputs are the product types of
 * ExperimentsRepositoryFactory and ExperimentsCacheFactory.
 */
package elderix;

import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.experiments.ExperimentsModule;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

public abstract class ExperimentsMapFactory implements di.c_2<ReactiveCache<String, ExperimentIdentifiable>> {
    /**
     * Both caches arrive already built, so the caller decides which one is created first.
     */
    public static ReactiveCache<String, ExperimentIdentifiable> create(ExperimentsModule experimentsModule, DatabaseCache<String, ExperimentIdentifiable> databaseCache, InMemoryCache<String, ExperimentIdentifiable> inMemoryCache) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideLocallyModifiedRepository(databaseCache, inMemoryCache));
    }
}
