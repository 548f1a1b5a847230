/*
 * Takes a MibeNixCheckoutPresenter from its Provider and passes it to
 * PresenterModule.provideMibeNixCheckoutPresenter. get() and the static provide differ only in
 * whether the presenter is resolved here or supplied by the caller.
 */
package com.cydaza.rider.presentation.states.injector;

import mibenix.checkout.MibeNixCheckoutPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

/**
 * Adapts MibeNixCheckoutPresenter to BasePresenter2<?>, the shared type of the other
 * presenter factories here.
 */
public final class MibeNixCheckoutPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;
    /**
     * Typed to the concrete checkout presenter; only the module's result is exposed as
     * BasePresenter2<?>.
     */
    public final Provider<MibeNixCheckoutPresenter> presenterProvider;

    public MibeNixCheckoutPresenterFactory(PresenterModule presenterModule, Provider<MibeNixCheckoutPresenter> presenterProvider) {
        this.presenterModule = presenterModule;
        this.presenterProvider = presenterProvider;
    }

    public static MibeNixCheckoutPresenterFactory create(PresenterModule presenterModule, Provider<MibeNixCheckoutPresenter> presenterProvider) {
        return new MibeNixCheckoutPresenterFactory(presenterModule, presenterProvider);
    }

    public static BasePresenter2<?> provide(PresenterModule presenterModule, MibeNixCheckoutPresenter mibeNixCheckoutPresenter) {
        return Preconditions2.checkProvidesReturn(presenterModule.provideMibeNixCheckoutPresenter(mibeNixCheckoutPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // The concrete presenter is requested on each call, before the module method runs.
        return MibeNixCheckoutPresenterFactory.provide(this.presenterModule, this.presenterProvider.get());
    }
}
