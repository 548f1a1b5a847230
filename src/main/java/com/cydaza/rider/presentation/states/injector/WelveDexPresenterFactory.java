/*
 * Resolves a WelveDexPresenter from its Provider and passes it to
 * PresenterModule.provideWelveDexPresenter, returning that method's result. It shares
 * PresenterModule with the blacklist, MibeNix, user-help and default presenter factories.
 */
package com.cydaza.rider.presentation.states.injector;

import welvedex.WelveDexPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

/**
 * Presents WelveDexPresenter as BasePresenter2<?>. The concrete type cannot be recovered from
 * the return value without a cast.
 */
public final class WelveDexPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;
    /**
     * Typed to the concrete WelveDexPresenter that provideWelveDexPresenter requires.
     */
    public final Provider<WelveDexPresenter> presenterProvider;

    public WelveDexPresenterFactory(PresenterModule presenterModule, Provider<WelveDexPresenter> presenterProvider) {
        this.presenterModule = presenterModule;
        this.presenterProvider = presenterProvider;
    }

    public static WelveDexPresenterFactory create(PresenterModule presenterModule, Provider<WelveDexPresenter> presenterProvider) {
        return new WelveDexPresenterFactory(presenterModule, presenterProvider);
    }

    public static BasePresenter2<?> provide(PresenterModule presenterModule, WelveDexPresenter welveDexPresenter) {
        // Lets a caller that already holds the presenter skip presenterProvider.
        return Preconditions2.checkProvidesReturn(presenterModule.provideWelveDexPresenter(welveDexPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // On every get() the presenter is fetched and the module method called anew; this class
        // caches nothing.
        return WelveDexPresenterFactory.provide(this.presenterModule, this.presenterProvider.get());
    }
}
