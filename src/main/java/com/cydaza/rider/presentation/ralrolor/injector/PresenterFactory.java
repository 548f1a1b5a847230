/*
 * Supplies the first argument of the RalroLor ViewModel, a RalroLorProvider, by handing a
 * RalroLorResource to the module's provideGetRalroLorUseCase. In this component the
 * RalroLorResource comes from PresenterProvider, which calls userComponent.getRalroLorResource()
 * on every request.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import britelor.RalroLorProvider;
import britelor.RalroLorResource;

/**
 * Builds the RalroLorProvider through provideGetRalroLorUseCase, fed by
 * userComponent's route resolver. Nothing is cached, so each get() repeats both steps.
 */
public final class PresenterFactory implements di.c_2<RalroLorProvider> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<RalroLorResource> provider;

    public PresenterFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<RalroLorResource> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static PresenterFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<RalroLorResource> provider2) {
        return new PresenterFactory(ralroLorModule, provider2);
    }

    public static RalroLorProvider providePresenter(RalroLorModule ralroLorModule, RalroLorResource ralroLorResource) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideGetRalroLorUseCase(ralroLorResource));
    }

    @Override
    public RalroLorProvider get() {
        // The module result passes through di.Preconditions2.checkProvidesReturn inside
        // providePresenter, the same step every factory in this package applies.
        return providePresenter(this.module, this.provider.get());
    }
}
