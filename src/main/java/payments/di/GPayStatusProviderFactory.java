/*
 * Produces a DatabaseCache of GPayStatus keyed by String from
 * GPayNetworkModule.provideDatabaseCacheDataSource, given a Clock2, a CacheItemGsonAdapter and a
 * SharedDatabaseHelper. get() resolves the three providers and forwards them to the static method,
 * which passes the module's result through Preconditions.e. The adapter it takes is the type
 * GPayStatusCacheFactory produces, and its output type is what GPayStatusStoreFactory consumes.
 */
package payments.di;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.gpay.GPayStatus;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class GPayStatusProviderFactory implements Factory<DatabaseCache<String, GPayStatus>> {
    public final Provider<CacheItemGsonAdapter<String, GPayStatus>> cacheProvider;
    public final GPayNetworkModule module;
    public final Provider<SharedDatabaseHelper> storeProvider;
    /**
     * Supplies the Clock2, the first module argument.
     */
    public final Provider<Clock2> schedulerProvider;

    /**
     * Parameter order here is clock, adapter, then helper, not the field declaration order; create
     * and the static method keep that same order.
     */
    public GPayStatusProviderFactory(GPayNetworkModule gPayNetworkModule, Provider<Clock2> schedulerProvider, Provider<CacheItemGsonAdapter<String, GPayStatus>> cacheProvider, Provider<SharedDatabaseHelper> storeProvider) {
        this.module = gPayNetworkModule;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    public static GPayStatusProviderFactory create(GPayNetworkModule gPayNetworkModule, Provider<Clock2> schedulerProvider, Provider<CacheItemGsonAdapter<String, GPayStatus>> cacheProvider, Provider<SharedDatabaseHelper> storeProvider) {
        return new GPayStatusProviderFactory(gPayNetworkModule, schedulerProvider, cacheProvider, storeProvider);
    }

    public static DatabaseCache<String, GPayStatus> provideGPayStatusProvider(GPayNetworkModule gPayNetworkModule, Clock2 clock2, CacheItemGsonAdapter<String, GPayStatus> cacheItemGsonAdapter, SharedDatabaseHelper sharedDatabaseHelper) {
        return Preconditions.e(gPayNetworkModule.provideDatabaseCacheDataSource(clock2, cacheItemGsonAdapter, sharedDatabaseHelper));
    }

    @Override
    public DatabaseCache<String, GPayStatus> get() {
        // Arguments are resolved left to right: clock, adapter, then database helper, before the
        // module is called.
        return provideGPayStatusProvider(this.module, this.schedulerProvider.get(), this.cacheProvider.get(), this.storeProvider.get());
    }
}
