/*
 * Supplies the ServiceAction argument of the RalroLor ViewModel, the top of the chain that starts
 * at ApiFactory, through the module's provideRalroLorAction.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.terms2.ServiceAction;
import app.terms2.ServiceTermsLinkProvider;

/**
 * Wraps the ServiceTermsLinkProvider in a ServiceAction through provideRalroLorAction.
 * Each get() walks the chain down through StateFactory, ServiceFactory and ApiFactory.
 */
public final class ViewStateFactory implements di.c_2<ServiceAction> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<ServiceTermsLinkProvider> stateProvider;

    public ViewStateFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<ServiceTermsLinkProvider> provider2) {
        this.module = ralroLorModule;
        this.stateProvider = provider2;
    }

    public static ViewStateFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<ServiceTermsLinkProvider> provider2) {
        return new ViewStateFactory(ralroLorModule, provider2);
    }

    public static ServiceAction provideViewState(RalroLorModule ralroLorModule, ServiceTermsLinkProvider serviceTermsLinkProvider) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideRalroLorAction(serviceTermsLinkProvider));
    }

    @Override
    public ServiceAction get() {
        // One call here costs one module call at each of four levels: provideRalroLorAction,
        // provideAcceptTermsOfServiceAction, provideTermsOfServiceApi and
        // provideTermsOfServiceApiDefinition. It also calls the Environment2 and ApiClient getters
        // on the UserComponent.
        return provideViewState(this.module, this.stateProvider.get());
    }
}
