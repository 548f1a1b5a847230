/*
 * Produces the String-keyed InMemoryCache of DomainUserProfile values from
 * CacheModule2.provideUserProfileCache, given the Clock2 its provider yields. It has the same
 * shape as DiscountMapFactory and SecondaryMenuMapFactory2, differing only in the module method
 * and the cached value type.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DomainUserProfileMapFactory implements c_2<InMemoryCache<String, DomainUserProfile>> {
    public final CacheModule2 module;
    public final Provider<Clock2> clockProvider;

    public DomainUserProfileMapFactory(CacheModule2 module, Provider<Clock2> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static DomainUserProfileMapFactory create(CacheModule2 module, Provider<Clock2> clockProvider) {
        return new DomainUserProfileMapFactory(module, clockProvider);
    }

    public static InMemoryCache<String, DomainUserProfile> proxyProvide(CacheModule2 instance, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideUserProfileCache(clock));
    }

    @Override
    public InMemoryCache<String, DomainUserProfile> get() {
        // Each get() makes a fresh module call. Whether the same cache instance comes back is
        // decided by CacheModule2, not by this class.
        return proxyProvide(module, clockProvider.get());
    }
}
