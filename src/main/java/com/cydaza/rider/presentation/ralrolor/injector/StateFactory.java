/*
 * Turns a TermsApi from ServiceFactory into the ServiceTermsLinkProvider that ViewStateFactory
 * consumes, using the module's provideAcceptTermsOfServiceAction. Every get() asks ServiceFactory,
 * and through it ApiFactory, again before calling the module.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.terms.TermsApi;
import app.terms2.ServiceTermsLinkProvider;

public final class StateFactory implements di.c_2<ServiceTermsLinkProvider> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<TermsApi> provider;

    public StateFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<TermsApi> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static StateFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<TermsApi> provider2) {
        return new StateFactory(ralroLorModule, provider2);
    }

    public static ServiceTermsLinkProvider provideState(RalroLorModule ralroLorModule, TermsApi termsApi) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideAcceptTermsOfServiceAction(termsApi));
    }

    @Override
    public ServiceTermsLinkProvider get() {
        // No result is stored between calls.
        return provideState(this.module, this.provider.get());
    }
}
