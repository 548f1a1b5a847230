/*
 * Wraps a ReactiveCache of String to DisclaimerTypeContentSeenStatus in a DisclaimerSeenStore
 * through DisclaimerTypeContentSeenStatusModule.createSeenStatusResource. The cache type it
 * consumes is the one SeenStatusRepositoryFactory supplies, which itself combines the in-memory
 * and database caches.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import here2.DisclaimerSeenStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DisclaimerSeenStoreFactory
implements c_2<DisclaimerSeenStore> {
    public final DisclaimerTypeContentSeenStatusModule module;
    /**
     * The key and value types must match SeenStatusRepositoryFactory's result, String to
     * DisclaimerTypeContentSeenStatus.
     */
    public final Provider<ReactiveCache<String, DisclaimerTypeContentSeenStatus>> cacheProvider;

    public DisclaimerSeenStoreFactory(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<ReactiveCache<String, DisclaimerTypeContentSeenStatus>> cacheProvider) {
        this.module = disclaimerTypeContentSeenStatusModule;
        this.cacheProvider = cacheProvider;
    }

    public static DisclaimerSeenStoreFactory create(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<ReactiveCache<String, DisclaimerTypeContentSeenStatus>> cacheProvider) {
        return new DisclaimerSeenStoreFactory(disclaimerTypeContentSeenStatusModule, cacheProvider);
    }

    public static DisclaimerSeenStore provide(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, ReactiveCache<String, DisclaimerTypeContentSeenStatus> reactiveCache) {
        return Preconditions2.checkProvidesReturn(disclaimerTypeContentSeenStatusModule.createSeenStatusResource(reactiveCache));
    }

    @Override
    public DisclaimerSeenStore get() {
        // The cache is fetched from cacheProvider on each call, before the module method runs.
        return DisclaimerSeenStoreFactory.provide(this.module, this.cacheProvider.get());
    }
}
