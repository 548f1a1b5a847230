/*
 * Produces a ReactiveCache of GPayStatus keyed by String by handing a DatabaseCache to
 * GPayNetworkModule.provideReusableCacheStore and passing the result through Preconditions.e. The
 * DatabaseCache is the type GPayStatusProviderFactory produces, and the ReactiveCache is the type
 * GPayControllerFactory takes.
 */
package payments.di;

import com.cydaza.rider.domain.gpay.GPayStatus;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class GPayStatusStoreFactory implements Factory<ReactiveCache<String, GPayStatus>> {
    public final Provider<DatabaseCache<String, GPayStatus>> cacheProvider;
    public final GPayNetworkModule module;

    public GPayStatusStoreFactory(GPayNetworkModule gPayNetworkModule, Provider<DatabaseCache<String, GPayStatus>> cacheProvider) {
        this.module = gPayNetworkModule;
        this.cacheProvider = cacheProvider;
    }

    public static GPayStatusStoreFactory create(GPayNetworkModule gPayNetworkModule, Provider<DatabaseCache<String, GPayStatus>> cacheProvider) {
        return new GPayStatusStoreFactory(gPayNetworkModule, cacheProvider);
    }

    public static ReactiveCache<String, GPayStatus> provideGPayStatusStore(GPayNetworkModule gPayNetworkModule, DatabaseCache<String, GPayStatus> databaseCache) {
        return Preconditions.e(gPayNetworkModule.provideReusableCacheStore(databaseCache));
    }

    @Override
    public ReactiveCache<String, GPayStatus> get() {
        // The database cache is resolved on each call, then the module wraps it; this class keeps
        // no built store.
        return provideGPayStatusStore(this.module, this.cacheProvider.get());
    }
}
