/*
 * Supplies the in-memory cache of LocallyModifiedFeatureFlag entries keyed by FeatureFlagKey,
 * which FeatureFlagModule makes from a Clock2. It works like FeatureFlagFactory and differs only
 * in the value type. FlagsManagerFactory takes a cache of exactly this type as its in-memory half.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag;
import featureflag2.FeatureFlagKey;

public final class FlagStoreFactory implements di.c_2<InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag>> {
    public final FeatureFlagModule module;
    public final dagger.internal.Provider<Clock2> dispatcher;

    public FlagStoreFactory(FeatureFlagModule module, dagger.internal.Provider<Clock2> dispatcher) {
        this.module = module;
        this.dispatcher = dispatcher;
    }

    public static FlagStoreFactory create(FeatureFlagModule module, dagger.internal.Provider<Clock2> dispatcher) {
        return new FlagStoreFactory(module, dispatcher);
    }

    public static InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag> provideFlagStore(FeatureFlagModule module, Clock2 clock2) {
        return di.Preconditions2.checkProvidesReturn(module.provideMemoryLocallyModifiedDataSource(clock2));
    }

    @Override
    public InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag> get() {
        // The Clock2 is read from its provider on every call, so each cache is built with whatever
        // the provider returns at that moment.
        return provideFlagStore(module, dispatcher.get());
    }
}
