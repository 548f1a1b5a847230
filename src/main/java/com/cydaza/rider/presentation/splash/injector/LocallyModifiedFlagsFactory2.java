/*
 * Supplies the database-backed cache of LocallyModifiedFeatureFlag keyed by FeatureFlagKey.
 * FeatureFlagModule builds it from three inputs: a DatabaseHelper, the CacheItemGsonAdapter type
 * that FlagRepositoryFactory supplies, and a Clock2. The instance keeps a provider for each input
 * and resolves all three on every get(), while the static provideLocalFlags takes values that are
 * already resolved. Its result is one of the two caches that FlagsManagerFactory merges.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag;
import featureflag2.FeatureFlagKey;

public final class LocallyModifiedFlagsFactory2 implements di.c_2<DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag>> {
    public final FeatureFlagModule module;
    /**
     * Supplies the DatabaseHelper, which is the first argument of
     * provideDatabaseLocallyModifiedDataSource.
     */
    public final dagger.internal.Provider<DatabaseHelper> remoteSource;
    public final dagger.internal.Provider<CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>> repository;
    public final dagger.internal.Provider<Clock2> dispatcher;

    public LocallyModifiedFlagsFactory2(
            FeatureFlagModule module,
            dagger.internal.Provider<DatabaseHelper> remoteSource,
            dagger.internal.Provider<CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>> repository,
            dagger.internal.Provider<Clock2> dispatcher) {
        this.module = module;
        this.remoteSource = remoteSource;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    public static LocallyModifiedFlagsFactory2 create(
            FeatureFlagModule module,
            dagger.internal.Provider<DatabaseHelper> remoteSource,
            dagger.internal.Provider<CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>> repository,
            dagger.internal.Provider<Clock2> dispatcher) {
        return new LocallyModifiedFlagsFactory2(module, remoteSource, repository, dispatcher);
    }

    public static DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag> provideLocalFlags(
            FeatureFlagModule module,
            DatabaseHelper databaseHelper,
            CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag> cacheItemGsonAdapter,
            Clock2 clock2) {
        return di.Preconditions2.checkProvidesReturn(module.provideDatabaseLocallyModifiedDataSource(databaseHelper, cacheItemGsonAdapter, clock2));
    }

    @Override
    public DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag> get() {
        // Java evaluates arguments left to right, so the DatabaseHelper is fetched before the
        // adapter and the Clock2. If one provider throws, the providers after it are never read.
        return provideLocalFlags(module, remoteSource.get(), repository.get(), dispatcher.get());
    }
}
