/*
 * Supplies the String-to-AdvertisementConfiguration serializer adapter from
 * AdsModule.providesAdsDataDataSerializer. It needs no other dependency, so get() only delegates
 * to the static provide with the stored module.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.injector.application.AdsModule;
import di.Factory;
import di.Preconditions2;

public final class AdvertisementDatabaseFactory implements Factory<CacheItemGsonAdapter<String, AdvertisementConfiguration>> {

    public final AdsModule module;

    public AdvertisementDatabaseFactory(AdsModule module) {
        this.module = module;
    }

    public static AdvertisementDatabaseFactory create(AdsModule module) {
        return new AdvertisementDatabaseFactory(module);
    }

    public static CacheItemGsonAdapter<String, AdvertisementConfiguration> provide(AdsModule module) {
        // The module call takes no arguments, so the result depends only on the AdsModule instance
        // given at construction.
        return Preconditions2.checkProvidesReturn(module.providesAdsDataDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, AdvertisementConfiguration> get() {
        return provide(module);
    }
}
