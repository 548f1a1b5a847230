/*
 * Supplies an in-memory cache from FeatureFlagKey to FeatureFlag, which FeatureFlagModule builds
 * from a Clock2. The static provideFeatureFlag does the building, so a caller that already holds a
 * module and a Clock2 can skip the instance. get() first fetches the Clock2 from its provider and
 * then delegates.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.featureflag.FeatureFlag;
import featureflag2.FeatureFlagKey;
import app.injection.Clock2;

public final class FeatureFlagFactory implements di.c_2<InMemoryCache<FeatureFlagKey, FeatureFlag>> {
    public final FeatureFlagModule module;
    public final dagger.internal.Provider<Clock2> dispatcher;

    public FeatureFlagFactory(FeatureFlagModule module, dagger.internal.Provider<Clock2> dispatcher) {
        this.module = module;
        this.dispatcher = dispatcher;
    }

    public static FeatureFlagFactory create(FeatureFlagModule module, dagger.internal.Provider<Clock2> dispatcher) {
        return new FeatureFlagFactory(module, dispatcher);
    }

    public static InMemoryCache<FeatureFlagKey, FeatureFlag> provideFeatureFlag(FeatureFlagModule module, Clock2 clock2) {
        return di.Preconditions2.checkProvidesReturn(module.provideMemoryFeatureFlagDataSource(clock2));
    }

    @Override
    public InMemoryCache<FeatureFlagKey, FeatureFlag> get() {
        // Each call reads the provider again and asks the module again, so nothing here keeps a
        // cache between calls.
        return provideFeatureFlag(module, dispatcher.get());
    }
}
