/*
 * Supplies a NordaVanUIAction for injection by passing a NordaVanUIResource from its provider to
 * JourneyBaseModule2.provideNordaVanUi. get() resolves the resource on every call and forwards it,
 * together with the stored module, to the static provideNordaVan.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import journey.creation.NordaVanUIAction;

/**
 * Provider for {@link NordaVanUIAction}.
 */
public final class NordaVanProviderFactory implements di.c_2<NordaVanUIAction> {
    public final JourneyBaseModule2 module;
    /**
     * Its get() runs once per get() on this factory, before the module is called.
     */
    public final dagger.internal.Provider<NordaVanUIResource> resourceProvider;

    public NordaVanProviderFactory(JourneyBaseModule2 module, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns a new factory on every call, so separate callers share no factory instance.
     */
    public static NordaVanProviderFactory create(JourneyBaseModule2 module, dagger.internal.Provider<NordaVanUIResource> resourceProvider) {
        return new NordaVanProviderFactory(module, resourceProvider);
    }

    /**
     * Delegates to provideNordaVanUi with a resolved NordaVanUIResource. No state of
     * this factory is read, so it works without an instance.
     */
    public static NordaVanUIAction provideNordaVan(JourneyBaseModule2 module, NordaVanUIResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideNordaVanUi(resource));
    }

    @Override
    public NordaVanUIAction get() {
        return provideNordaVan(module, resourceProvider.get());
    }
}
