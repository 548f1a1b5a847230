/*
 * Supplies a String-keyed MultiLevelCache of NordaVanRalnoRio. The InMemoryCache arrives through a
 * provider field, and get() resolves it and calls the static provideNordaVanGuestMap. That method
 * returns the module's result through di.Preconditions2.checkProvidesReturn, and the factory keeps
 * nothing between calls.
 */
package app.di15;

import com.cydaza.rider.domain.journey.NordaVanRalnoRio;

import app.cache.MultiLevelCache;
import app.cache2.InMemoryCache;

/**
 * Turns an InMemoryCache of NordaVanRalnoRio into the MultiLevelCache returned by
 * JourneyGuestCacheModule.provideJourneyGuestRepository.
 */
public final class NordaVanGuestMapFactory implements di.c_2<MultiLevelCache<String, NordaVanRalnoRio>> {
    public final JourneyGuestCacheModule module;
    public final dagger.internal.Provider<InMemoryCache<String, NordaVanRalnoRio>> provider;

    public NordaVanGuestMapFactory(JourneyGuestCacheModule journeyGuestCacheModule, dagger.internal.Provider<InMemoryCache<String, NordaVanRalnoRio>> provider) {
        this.module = journeyGuestCacheModule;
        this.provider = provider;
    }

    public static NordaVanGuestMapFactory create(JourneyGuestCacheModule journeyGuestCacheModule, dagger.internal.Provider<InMemoryCache<String, NordaVanRalnoRio>> provider) {
        return new NordaVanGuestMapFactory(journeyGuestCacheModule, provider);
    }

    /**
     * casheParam is either the InMemoryCache resolved by get() or one passed directly by a caller
     * that already holds it. Its key and value types are the same as those of the MultiLevelCache
     * produced.
     */
    public static MultiLevelCache<String, NordaVanRalnoRio> provideNordaVanGuestMap(JourneyGuestCacheModule journeyGuestCacheModule, InMemoryCache<String, NordaVanRalnoRio> casheParam) {
        return di.Preconditions2.checkProvidesReturn(journeyGuestCacheModule.provideJourneyGuestRepository(casheParam));
    }

    @Override
    public MultiLevelCache<String, NordaVanRalnoRio> get() {
        return provideNordaVanGuestMap(module, provider.get());
    }
}
