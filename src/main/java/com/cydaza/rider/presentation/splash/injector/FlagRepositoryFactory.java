/*
 * Supplies the CacheItemGsonAdapter for FeatureFlagKey and LocallyModifiedFeatureFlag that
 * FeatureFlagModule builds. It needs no other input, so the instance holds only the module.
 */
package com.cydaza.rider.presentation.splash.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag;
import featureflag2.FeatureFlagKey;

public final class FlagRepositoryFactory implements di.c_2<CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>> {
    public final FeatureFlagModule module;

    public FlagRepositoryFactory(FeatureFlagModule module) {
        this.module = module;
    }

    public static FlagRepositoryFactory create(FeatureFlagModule module) {
        return new FlagRepositoryFactory(module);
    }

    public static CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag> provideFlagRepository(FeatureFlagModule module) {
        return di.Preconditions2.checkProvidesReturn(module.providesLocallyModifiedFeatureFlagSerializer());
    }

    @Override
    public CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag> get() {
        // Nothing is cached here: every get() asks the module again, and any reuse of one adapter
        // would have to happen inside providesLocallyModifiedFeatureFlagSerializer.
        return provideFlagRepository(module);
    }
}
