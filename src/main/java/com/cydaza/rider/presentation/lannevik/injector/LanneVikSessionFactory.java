/*
 * Holds the data module and a provider of the String-keyed ReactiveCache of PartialLanneVikResult.
 * Its get() reads the cache and hands it to the static provideSession, which calls the module's
 * providePartialLanneVikResultResource and passes the result through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import solrador.PartialLanneVikResultResource;

/**
 * Supplies the PartialLanneVikResultResource over the combined ReactiveCache. The save,
 * get and clear use cases in this package are all built from this resource type.
 */
public final class LanneVikSessionFactory implements Factory<PartialLanneVikResultResource> {

    public final LanneVikModule module;
    /**
     * The cache type matches what PartialResultsStoreFactory supplies, so that factory's output
     * can feed this one.
     */
    public final Provider<ReactiveCache<String, PartialLanneVikResult>> resultsProvider;

    public LanneVikSessionFactory(LanneVikModule module, Provider<ReactiveCache<String, PartialLanneVikResult>> resultsProvider) {
        this.module = module;
        this.resultsProvider = resultsProvider;
    }

    public static LanneVikSessionFactory create(LanneVikModule module, Provider<ReactiveCache<String, PartialLanneVikResult>> resultsProvider) {
        return new LanneVikSessionFactory(module, resultsProvider);
    }

    public static PartialLanneVikResultResource provideSession(LanneVikModule module, ReactiveCache<String, PartialLanneVikResult> resultsMap) {
        return Preconditions.e(module.providePartialLanneVikResultResource(resultsMap));
    }

    /**
     * Reads the cache provider on every call, and the module method runs once per call.
     */
    @Override
    public PartialLanneVikResultResource get() {
        return provideSession(module, resultsProvider.get());
    }
}
