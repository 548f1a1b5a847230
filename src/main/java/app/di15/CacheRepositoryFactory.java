/*
 * Supplies a MigratingKeyValueStore built by CacheModule.provideCacheRepository from two
 * KeyValueDatasource values and a Set of Migrator. get() resolves the three providers in field
 * order and passes them to the static provideCacheRepository. That method returns the module's
 * result through di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import java.util.Set;

import storage.migration.KeyValueDatasource;
import storage.migration.MigratingKeyValueStore;
import storage.migration.Migrator;

public final class CacheRepositoryFactory implements di.c_2<MigratingKeyValueStore> {
    public final CacheModule module;
    /**
     * Both datasource providers share one type, so only their position tells them apart.
     * firstProvider feeds the module's first datasource parameter and secondProvider its second;
     * swapping them at create swaps their roles without any compile error.
     */
    public final dagger.internal.Provider<KeyValueDatasource> firstProvider;
    public final dagger.internal.Provider<KeyValueDatasource> secondProvider;
    public final dagger.internal.Provider<Set<Migrator>> setProvider;

    public CacheRepositoryFactory(CacheModule module, dagger.internal.Provider<KeyValueDatasource> firstProvider, dagger.internal.Provider<KeyValueDatasource> secondProvider, dagger.internal.Provider<Set<Migrator>> setProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.setProvider = setProvider;
    }

    public static CacheRepositoryFactory create(CacheModule module, dagger.internal.Provider<KeyValueDatasource> firstProvider, dagger.internal.Provider<KeyValueDatasource> secondProvider, dagger.internal.Provider<Set<Migrator>> setProvider) {
        return new CacheRepositoryFactory(module, firstProvider, secondProvider, setProvider);
    }

    public static MigratingKeyValueStore provideCacheRepository(CacheModule module, KeyValueDatasource firstProvider, KeyValueDatasource secondProvider, Set<Migrator> setProvider) {
        return di.Preconditions2.checkProvidesReturn(module.provideCacheRepository(firstProvider, secondProvider, setProvider));
    }

    @Override
    public MigratingKeyValueStore get() {
        // Each call resolves all three providers again and stores nothing between calls.
        return provideCacheRepository(module, firstProvider.get(), secondProvider.get(), setProvider.get());
    }
}
