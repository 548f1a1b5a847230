/*
 * Combines the database-backed and in-memory caches of LocallyModifiedFeatureFlag, the types that
 * LocallyModifiedFlagsFactory2 and FlagStoreFactory supply, into one ReactiveCache through
 * FeatureFlagModule. It has only a static method, so the caller must build both caches first.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag;
import featureflag2.FeatureFlagKey;

public final class FlagsManagerFactory {
    public static ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag> provideFlagsManager(FeatureFlagModule featureFlagModule, DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag> databaseCache, InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag> inMemoryCache) {
        return di.Preconditions2.checkProvidesReturn(featureFlagModule.provideLocallyModifiedCacheRepository(databaseCache, inMemoryCache));
    }
}
