/*
 * Creates the in-memory cache of DisclaimerTypeContentSeenStatus values keyed by String via
 * DisclaimerTypeContentSeenStatusModule.createSeenStatusInMemoryCache, using only a clock.
 * SeenStatusRepositoryFactory pairs a cache of this type with the database cache.
 */
package com.cydaza.rider.presentation.states.injector;

import app.injection.Clock2;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class InMemoryCacheFactory
implements c_2<InMemoryCache<String, DisclaimerTypeContentSeenStatus>> {
    public final DisclaimerTypeContentSeenStatusModule module;
    /**
     * The clock is the cache's only input besides the module.
     */
    public final Provider<Clock2> clockProvider;

    public InMemoryCacheFactory(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<Clock2> clockProvider) {
        this.module = disclaimerTypeContentSeenStatusModule;
        this.clockProvider = clockProvider;
    }

    public static InMemoryCacheFactory create(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<Clock2> clockProvider) {
        return new InMemoryCacheFactory(disclaimerTypeContentSeenStatusModule, clockProvider);
    }

    public static InMemoryCache<String, DisclaimerTypeContentSeenStatus> provide(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Clock2 clock2) {
        return Preconditions2.checkProvidesReturn(disclaimerTypeContentSeenStatusModule.createSeenStatusInMemoryCache(clock2));
    }

    @Override
    public InMemoryCache<String, DisclaimerTypeContentSeenStatus> get() {
        // A clock is requested and the module method called on every get(). This class keeps no
        // cache instance between calls.
        return InMemoryCacheFactory.provide(this.module, this.clockProvider.get());
    }
}
