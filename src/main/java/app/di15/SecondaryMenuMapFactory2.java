/*
 * Supplies the String-keyed InMemoryCache of SecondaryMenu values from
 * CacheModule2.provideSecondaryMenuCache, using the Clock2 its provider gives. It has the same
 * shape as DiscountMapFactory and DomainUserProfileMapFactory. Each get() fetches the clock and
 * calls the module anew.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class SecondaryMenuMapFactory2 implements c_2<InMemoryCache<String, SecondaryMenu>> {
    public final CacheModule2 module;
    public final Provider<Clock2> clockProvider;

    public SecondaryMenuMapFactory2(CacheModule2 module, Provider<Clock2> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static SecondaryMenuMapFactory2 create(CacheModule2 module, Provider<Clock2> clockProvider) {
        return new SecondaryMenuMapFactory2(module, clockProvider);
    }

    public static InMemoryCache<String, SecondaryMenu> proxyProvide(CacheModule2 instance, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideSecondaryMenuCache(clock));
    }

    @Override
    public InMemoryCache<String, SecondaryMenu> get() {
        // This factory holds no cache between calls.
        return proxyProvide(module, clockProvider.get());
    }
}
