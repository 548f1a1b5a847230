/*
 * Builds the database-backed, string-keyed cache of MobileData through
 * MobileDataModule.provideDatabaseCache. It takes three inputs: a Clock2, a SharedDatabaseHelper
 * and the CacheItemGsonAdapter for MobileData. Each input has its own provider, stored at
 * construction and read in get(). The result is the database half that MobileDataHolderProvider
 * pairs with the in-memory cache.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.injector.application.MobileDataModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class MobileDataStoreProvider implements c_2<DatabaseCache<String, MobileData>> {
    public final MobileDataModule module;
    public final Provider<CacheItemGsonAdapter<String, MobileData>> repositoryProvider;
    public final Provider<Clock2> schedulerProvider;
    public final Provider<SharedDatabaseHelper> serializerProvider;

    /**
     * The parameters come in the order clock, helper, adapter, which differs from the order the
     * fields are declared in. create() and get() keep the same clock, helper, adapter order.
     */
    public MobileDataStoreProvider(MobileDataModule module, Provider<Clock2> schedulerProvider, Provider<SharedDatabaseHelper> serializerProvider, Provider<CacheItemGsonAdapter<String, MobileData>> repositoryProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.serializerProvider = serializerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MobileDataStoreProvider create(MobileDataModule module, Provider<Clock2> schedulerProvider, Provider<SharedDatabaseHelper> serializerProvider, Provider<CacheItemGsonAdapter<String, MobileData>> repositoryProvider) {
        return new MobileDataStoreProvider(module, schedulerProvider, serializerProvider, repositoryProvider);
    }

    public static DatabaseCache<String, MobileData> provideMobileDataStore(MobileDataModule instance, Clock2 executionThread, SharedDatabaseHelper sharedDatabaseHelper, CacheItemGsonAdapter<String, MobileData> cacheItemGsonAdapter) {
        return Preconditions2.checkProvidesReturn(instance.provideDatabaseCache(executionThread, sharedDatabaseHelper, cacheItemGsonAdapter));
    }

    @Override
    public DatabaseCache<String, MobileData> get() {
        // The lookups run in argument order: clock, then database helper, then adapter. None of
        // them is cached between calls.
        return provideMobileDataStore(this.module, this.schedulerProvider.get(), this.serializerProvider.get(), this.repositoryProvider.get());
    }
}
