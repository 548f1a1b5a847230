/*
 * Stores a JourneyBaseModule2 and a resource provider. Each get() resolves the resource and calls
 * the static provideNordaVanState, so the alternate query is built anew every time rather than
 * once.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import journey.creation.NordaVanUIAlternateQuery;

/**
 * Supplies the NordaVanUIAlternateQuery from JourneyBaseModule2's
 * provideNordaVanRepository. It takes the same NordaVanUIResource type as
 * NordaVanDataFactory.
 */
public final class NordaVanStateFactory implements di.c_2<NordaVanUIAlternateQuery> {
    public final JourneyBaseModule2 component;
    public final dagger.internal.Provider<NordaVanUIResource> resourceProvider;

    /**
     * Only stores references; neither the module nor the provider is called during construction.
     */
    public NordaVanStateFactory(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        this.component = journeyBaseModule2;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns a new factory on each call, with no extra checks.
     */
    public static NordaVanStateFactory create(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        return new NordaVanStateFactory(journeyBaseModule2, resourceProvider);
    }

    public static NordaVanUIAlternateQuery provideNordaVanState(JourneyBaseModule2 journeyBaseModule2, NordaVanUIResource nordaVanUIResource) {
        // The module's return value goes through di.Preconditions2.checkProvidesReturn before it
        // reaches the caller.
        return di.Preconditions2.checkProvidesReturn(journeyBaseModule2.provideNordaVanRepository(nordaVanUIResource));
    }

    @Override
    public NordaVanUIAlternateQuery get() {
        return provideNordaVanState(this.component, this.resourceProvider.get());
    }
}
