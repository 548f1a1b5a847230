/*
 * Routes a MibeNixPresenter through PresenterModule.provideMibeNixPresenter. It follows the same
 * module-plus-provider pattern as the other presenter factories, differing only in the presenter
 * type and the module method called.
 */
package com.cydaza.rider.presentation.states.injector;

import app.analytics.journey2.MibeNixPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

/**
 * Exposes MibeNixPresenter as BasePresenter2<?>, so callers see only the common presenter
 * type.
 */
public final class MibeNixPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;
    public final Provider<MibeNixPresenter> presenterProvider;

    public MibeNixPresenterFactory(PresenterModule presenterModule, Provider<MibeNixPresenter> presenterProvider) {
        this.presenterModule = presenterModule;
        this.presenterProvider = presenterProvider;
    }

    public static MibeNixPresenterFactory create(PresenterModule presenterModule, Provider<MibeNixPresenter> presenterProvider) {
        return new MibeNixPresenterFactory(presenterModule, presenterProvider);
    }

    /**
     * Lets a caller that already holds a MibeNixPresenter get the BasePresenter2<?> without going
     * through a Provider.
     */
    public static BasePresenter2<?> provide(PresenterModule presenterModule, MibeNixPresenter mibeNixPresenter) {
        return Preconditions2.checkProvidesReturn(presenterModule.provideMibeNixPresenter(mibeNixPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // Resolves the presenter, then calls the module, on every get(); nothing is kept between
        // calls.
        return MibeNixPresenterFactory.provide(this.presenterModule, this.presenterProvider.get());
    }
}
