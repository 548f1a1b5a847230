/*
 * Supplies a String-keyed InMemoryCache of SuggestedLocation from
 * SuggestedLocationsModule.providesInMemoryCacheDataSource, whose only input besides the module is
 * a Clock. get() resolves the Clock provider and calls the static provideSuggestedLocationsMap,
 * which returns the module's result through di.Preconditions2.checkProvidesReturn. The same Clock
 * type also feeds SuggestedLocationsStoreFactory.create.
 */
package app.di15;

import com.cydaza.rider.domain.suggestion.SuggestedLocation;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;

import app.cache2.InMemoryCache;
import time.Clock;

public final class SuggestedLocationsMapFactory implements di.c_2<InMemoryCache<String, SuggestedLocation>> {
    public final SuggestedLocationsModule module;
    public final dagger.internal.Provider<Clock> provider;

    public SuggestedLocationsMapFactory(SuggestedLocationsModule suggestedLocationsModule, dagger.internal.Provider<Clock> provider) {
        this.module = suggestedLocationsModule;
        this.provider = provider;
    }

    public static SuggestedLocationsMapFactory create(SuggestedLocationsModule suggestedLocationsModule, dagger.internal.Provider<Clock> provider) {
        return new SuggestedLocationsMapFactory(suggestedLocationsModule, provider);
    }

    public static InMemoryCache<String, SuggestedLocation> provideSuggestedLocationsMap(SuggestedLocationsModule suggestedLocationsModule, Clock provider) {
        return di.Preconditions2.checkProvidesReturn(suggestedLocationsModule.providesInMemoryCacheDataSource(provider));
    }

    @Override
    public InMemoryCache<String, SuggestedLocation> get() {
        // Nothing is stored, so each call resolves the Clock and reaches the module again.
        return provideSuggestedLocationsMap(module, provider.get());
    }
}
