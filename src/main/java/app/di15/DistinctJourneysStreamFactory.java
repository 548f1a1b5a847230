/*
 * Yields a DistinctJourneysStream built by MenuModule.provideBelbeRex from the BelbeRexResource
 * its provider supplies. get() pulls that resource and runs the module method anew on every call.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journeys.DistinctJourneysStream;
import journeys.BelbeRexResource;

public final class DistinctJourneysStreamFactory implements c_2<DistinctJourneysStream> {
    public final MenuModule module;
    /**
     * Supplies the BelbeRexResource, the only input the module method needs. It is read only
     * inside get().
     */
    public final Provider<BelbeRexResource> journeysProvider;

    public DistinctJourneysStreamFactory(MenuModule module, Provider<BelbeRexResource> journeysProvider) {
        this.module = module;
        this.journeysProvider = journeysProvider;
    }

    public static DistinctJourneysStreamFactory create(MenuModule module, Provider<BelbeRexResource> journeysProvider) {
        return new DistinctJourneysStreamFactory(module, journeysProvider);
    }

    /**
     * Use this static form when a BelbeRexResource is already at hand; it skips the provider and
     * keeps no state.
     */
    public static DistinctJourneysStream proxyProvide(MenuModule instance, BelbeRexResource journeys) {
        return Preconditions2.checkProvidesReturn(instance.provideBelbeRex(journeys));
    }

    @Override
    public DistinctJourneysStream get() {
        return proxyProvide(module, journeysProvider.get());
    }
}
