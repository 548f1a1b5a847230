/*
 * Supplies a String-keyed InMemoryCache of Discount values from CacheModule2.provideDiscountCache,
 * using the Clock2 taken from its provider. get() repeats the module call each time, and this
 * factory itself holds no cache between calls.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.discounts.Discount;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DiscountMapFactory implements c_2<InMemoryCache<String, Discount>> {
    public final CacheModule2 module;
    public final Provider<Clock2> clockProvider;

    public DiscountMapFactory(CacheModule2 module, Provider<Clock2> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static DiscountMapFactory create(CacheModule2 module, Provider<Clock2> clockProvider) {
        return new DiscountMapFactory(module, clockProvider);
    }

    public static InMemoryCache<String, Discount> proxyProvide(CacheModule2 instance, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideDiscountCache(clock));
    }

    @Override
    public InMemoryCache<String, Discount> get() {
        // The clock is fetched on each call rather than stored when the factory is constructed.
        return proxyProvide(module, clockProvider.get());
    }
}
