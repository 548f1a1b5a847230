package com.cydaza.rider.presentation.ralrolor.injector;

import britelor.RalroLorProvider;
import britelor.RalroLorResource;

/**
 * Builds the RalroLorProvider through provideGetRalroLorUseCase, fed by
 * userComponent's route resolver. Nothing is cached, so each get() repeats both steps.
 */
public final class PresenterFactory implements gg0.c_2<RalroLorProvider> {
    public final RalroLorModule module;
    public final gg0.f<RalroLorResource> provider;

    public PresenterFactory(RalroLorModule ralroLorModule, gg0.f<RalroLorResource> provider2) {
        this.module = ralroLorModule;
        this.provider = provider2;
    }

    public static PresenterFactory create(RalroLorModule ralroLorModule, gg0.f<RalroLorResource> provider2) {
        return new PresenterFactory(ralroLorModule, provider2);
    }

    public static RalroLorProvider providePresenter(RalroLorModule ralroLorModule, RalroLorResource ralroLorResource) {
        return gg0.e_2.e(ralroLorModule.provideGetRalroLorUseCase(ralroLorResource));
    }

    @Override
    public RalroLorProvider get() {
        return providePresenter(this.module, this.provider.get());
    }
}
