/*
 * Supplies the CacheItemGsonAdapter for String keys and PartialLanneVikResult values from the data
 * module's providePartialLanneVikResultDataSerializer. It needs no other dependency, so an
 * instance keeps only the module. Its get() delegates to the static provideCache, which passes the
 * result through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import di.Factory;
import di.Preconditions;

public final class PartialResultCacheFactory implements Factory<CacheItemGsonAdapter<String, PartialLanneVikResult>> {

    public final LanneVikModule module;

    public PartialResultCacheFactory(LanneVikModule module) {
        this.module = module;
    }

    public static PartialResultCacheFactory create(LanneVikModule module) {
        return new PartialResultCacheFactory(module);
    }

    public static CacheItemGsonAdapter<String, PartialLanneVikResult> provideCache(LanneVikModule module) {
        return Preconditions.e(module.providePartialLanneVikResultDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, PartialLanneVikResult> get() {
        return provideCache(module);
    }
}
