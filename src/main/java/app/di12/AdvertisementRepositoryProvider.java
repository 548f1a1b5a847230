/*
 * Builds the String-keyed in-memory cache of advertisement configurations by asking AdsModule for
 * it with a Clock2. get() pulls a Clock2 from the held provider on each call and routes it through
 * the static provide, so both entry points end in the same module call and the same
 * Preconditions2.checkNotNull wrap.
 */
package app.di12;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.injector.application.AdsModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AdvertisementRepositoryProvider implements Factory<InMemoryCache<String, AdvertisementConfiguration>> {
    public final AdsModule adsModule;
    /**
     * Supplies the Clock2 handed to the module; it is read on each get(), not at construction.
     */
    public final Provider2<Clock2> configurationProvider;

    public AdvertisementRepositoryProvider(AdsModule adsModule, Provider2<Clock2> provider2) {
        this.adsModule = adsModule;
        this.configurationProvider = provider2;
    }

    public static AdvertisementRepositoryProvider create(AdsModule adsModule, Provider2<Clock2> provider2) {
        return new AdvertisementRepositoryProvider(adsModule, provider2);
    }

    public static InMemoryCache<String, AdvertisementConfiguration> provide(AdsModule adsModule, Clock2 clock2) {
        return Preconditions2.checkNotNull(adsModule.provideAdsInMemoryDataSource(clock2));
    }

    @Override
    public InMemoryCache<String, AdvertisementConfiguration> get() {
        return provide(this.adsModule, this.configurationProvider.get());
    }
}
