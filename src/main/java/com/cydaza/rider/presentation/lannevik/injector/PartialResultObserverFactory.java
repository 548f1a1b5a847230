/*
 * Supplies the InMemoryCache of PartialLanneVikResult keyed by String from the module's
 * providePartialLanneVikResultMemoryCache, which takes a Clock2. An instance keeps the module and
 * a Clock2 provider. Its get() reads the clock and calls the static provideObserver, which passes
 * the result through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class PartialResultObserverFactory implements Factory<InMemoryCache<String, PartialLanneVikResult>> {

    public final LanneVikModule module;
    public final Provider<Clock2> loggerProvider;

    public PartialResultObserverFactory(LanneVikModule module, Provider<Clock2> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    public static PartialResultObserverFactory create(LanneVikModule module, Provider<Clock2> loggerProvider) {
        return new PartialResultObserverFactory(module, loggerProvider);
    }

    public static InMemoryCache<String, PartialLanneVikResult> provideObserver(LanneVikModule module, Clock2 eventLogger) {
        return Preconditions.e(module.providePartialLanneVikResultMemoryCache(eventLogger));
    }

    /**
     * The clock is fetched anew on each call, and the module method runs again.
     */
    @Override
    public InMemoryCache<String, PartialLanneVikResult> get() {
        return provideObserver(module, loggerProvider.get());
    }
}
