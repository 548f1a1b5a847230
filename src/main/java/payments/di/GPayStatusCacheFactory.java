/*
 * Produces a CacheItemGsonAdapter for String keys and GPayStatus values from
 * GPayNetworkModule.providesDataSerializer, with the result passed through Preconditions.e. It
 * needs only the module, so get() has no providers to resolve.
 */
package payments.di;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.gpay.GPayStatus;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import di.Factory;
import di.Preconditions;

public final class GPayStatusCacheFactory implements Factory<CacheItemGsonAdapter<String, GPayStatus>> {
    public final GPayNetworkModule module;

    public GPayStatusCacheFactory(GPayNetworkModule gPayNetworkModule) {
        this.module = gPayNetworkModule;
    }

    public static GPayStatusCacheFactory create(GPayNetworkModule gPayNetworkModule) {
        return new GPayStatusCacheFactory(gPayNetworkModule);
    }

    public static CacheItemGsonAdapter<String, GPayStatus> provideGPayStatusCache(GPayNetworkModule gPayNetworkModule) {
        return Preconditions.e(gPayNetworkModule.providesDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, GPayStatus> get() {
        // Each call asks the module again; reuse of one adapter depends on the module or on
        // scoping outside this class.
        return provideGPayStatusCache(this.module);
    }
}
