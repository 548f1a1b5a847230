/*
 * Supplies a ContactDriverListener by routing a Navigator2 from its provider into
 * JourneyBaseModule2.provideContactDriverRouter. get() resolves the navigator and defers to the
 * static provideModel.
 */
package com.cydaza.rider.presentation.states.injector;

import app.analytics.voicecall.ContactDriverListener;
import app.presentation.navigation.Navigator2;

/**
 * Provider for {@link ContactDriverListener}.
 */
public final class ModelProviderFactory implements di.c_2<ContactDriverListener> {
    public final JourneyBaseModule2 module;
    /**
     * Yields the Navigator2 that is passed as the only argument to provideContactDriverRouter.
     */
    public final dagger.internal.Provider<Navigator2> sourceProvider;

    public ModelProviderFactory(JourneyBaseModule2 module, dagger.internal.Provider<Navigator2> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ModelProviderFactory create(JourneyBaseModule2 module, dagger.internal.Provider<Navigator2> sourceProvider) {
        return new ModelProviderFactory(module, sourceProvider);
    }

    /**
     * Static form for a navigator already in hand; the router result passes through
     * di.Preconditions2.checkProvidesReturn.
     */
    public static ContactDriverListener provideModel(JourneyBaseModule2 module, Navigator2 nav) {
        return di.Preconditions2.checkProvidesReturn(module.provideContactDriverRouter(nav));
    }

    @Override
    public ContactDriverListener get() {
        return provideModel(module, sourceProvider.get());
    }
}
