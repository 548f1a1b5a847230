/*
 * Builds AnalyticsStorage objects for dependency injection. The static newInstance does it from
 * values already at hand. get does it by pulling a PersistenceStorage, a CoroutineDispatcher and a
 * Json from the three providers kept since construction. create and the constructor only store the
 * providers, so nothing is resolved until get runs. Each get constructs a new AnalyticsStorage.
 */
package app.analytics.serialization;

import storage.PersistenceStorage;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

import di.Factory;

import javax.inject.Provider;

public final class CompositeModelFactory implements Factory<AnalyticsStorage> {
    public final Provider<PersistenceStorage> paramsProvider;
    public final Provider<CoroutineDispatcher> repositoryProvider;
    public final Provider<Json> sessionProvider;

    public CompositeModelFactory(Provider<PersistenceStorage> provider, Provider<CoroutineDispatcher> provider2, Provider<Json> provider3) {
        this.paramsProvider = provider;
        this.repositoryProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static CompositeModelFactory create(Provider<PersistenceStorage> provider, Provider<CoroutineDispatcher> provider2, Provider<Json> provider3) {
        return new CompositeModelFactory(provider, provider2, provider3);
    }

    /**
     * Takes already-resolved values, so callers without providers can build the storage; it adds
     * no checks of its own and passes all three arguments through in constructor order.
     */
    public static AnalyticsStorage newInstance(PersistenceStorage persistenceStorage, CoroutineDispatcher coroutineDispatcher, Json jsonFormat) {
        return new AnalyticsStorage(persistenceStorage, coroutineDispatcher, jsonFormat);
    }

    @Override
    public AnalyticsStorage get() {
        // Field names do not follow their types: paramsProvider supplies the PersistenceStorage,
        // repositoryProvider the k0_2 and sessionProvider the Json. Keep this order, which
        // matches the AnalyticsStorage constructor.
        return newInstance(this.paramsProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get());
    }
}
