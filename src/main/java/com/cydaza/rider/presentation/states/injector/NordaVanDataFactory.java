/*
 * Holds a JourneyBaseModule2 and a provider for the resource, and builds a new query through the
 * static provideNordaVanData whenever get() is called. The resource is requested from its provider
 * each time, not in the constructor.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import journey.creation.NordaVanUIQuery;

/**
 * Supplies the NordaVanUIQuery from JourneyBaseModule2's provideNordaVanSource.
 * NordaVanStateFactory takes the same resource type for the alternate query.
 */
public final class NordaVanDataFactory implements di.c_2<NordaVanUIQuery> {
    public final JourneyBaseModule2 component;
    public final dagger.internal.Provider<NordaVanUIResource> resourceProvider;

    /**
     * Keeps the provider uncalled until get().
     */
    public NordaVanDataFactory(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        this.component = journeyBaseModule2;
        this.resourceProvider = resourceProvider;
    }

    public static NordaVanDataFactory create(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        return new NordaVanDataFactory(journeyBaseModule2, resourceProvider);
    }

    /**
     * Forwards the resource unchanged to the module and passes the result through
     * di.Preconditions2.checkProvidesReturn. It can be used without a factory instance.
     */
    public static NordaVanUIQuery provideNordaVanData(JourneyBaseModule2 journeyBaseModule2, NordaVanUIResource nordaVanUIResource) {
        return di.Preconditions2.checkProvidesReturn(journeyBaseModule2.provideNordaVanSource(nordaVanUIResource));
    }

    @Override
    public NordaVanUIQuery get() {
        return provideNordaVanData(this.component, this.resourceProvider.get());
    }
}
