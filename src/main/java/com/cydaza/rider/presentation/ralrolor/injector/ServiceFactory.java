/*
 * Adapts the MibeNixTermsOfServiceApiDefinition from ApiFactory into a TermsApi through the
 * module's provideTermsOfServiceApi. It sits in the middle of the chain that runs from ApiFactory
 * up to ViewStateFactory. Because no link in that chain caches, every ServiceAction request
 * reaches ApiFactory again.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.terms.TermsApi;

import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;

public final class ServiceFactory implements di.c_2<TermsApi> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> termsOfServiceApi;

    public ServiceFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> provider2) {
        this.module = ralroLorModule;
        this.termsOfServiceApi = provider2;
    }

    public static ServiceFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> provider2) {
        return new ServiceFactory(ralroLorModule, provider2);
    }

    public static TermsApi provideService(RalroLorModule ralroLorModule, MibeNixTermsOfServiceApiDefinition mibeNixTermsOfServiceApiDefinition) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideTermsOfServiceApi(mibeNixTermsOfServiceApiDefinition));
    }

    @Override
    public TermsApi get() {
        // ApiFactory.get() runs first, inside the argument list, before the module is called.
        return provideService(this.module, this.termsOfServiceApi.get());
    }
}
