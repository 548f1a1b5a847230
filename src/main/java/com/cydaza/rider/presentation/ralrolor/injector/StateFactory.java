package com.cydaza.rider.presentation.ralrolor.injector;

import app.terms.TermsApi;
import app.terms2.ServiceTermsLinkProvider;

/**
 * Builds the ServiceTermsLinkProvider through provideAcceptTermsOfServiceAction. It stores no
 * result, so each get() fetches a TermsApi and calls the module again.
 */
public final class StateFactory implements gg0.c_2<ServiceTermsLinkProvider> {
    public final RalroLorModule module;
    public final gg0.f<TermsApi> provider;

    public StateFactory(RalroLorModule ralroLorModule, gg0.f<TermsApi> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static StateFactory create(RalroLorModule ralroLorModule, gg0.f<TermsApi> provider2) {
        return new StateFactory(ralroLorModule, provider2);
    }

    public static ServiceTermsLinkProvider provideState(RalroLorModule ralroLorModule, TermsApi termsApi) {
        return gg0.e_2.e(ralroLorModule.provideAcceptTermsOfServiceAction(termsApi));
    }

    @Override
    public ServiceTermsLinkProvider get() {
        return provideState(this.module, this.provider.get());
    }
}
