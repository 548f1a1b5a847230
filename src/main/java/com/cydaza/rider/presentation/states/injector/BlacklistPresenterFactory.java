/*
 * Supplies a BasePresenter2<?> by resolving a BlacklistPresenter from presenterProvider and
 * handing it to PresenterModule.provideBlacklistPresenter. The module call decides what is
 * returned; the factory only wires the inputs together.
 */
package com.cydaza.rider.presentation.states.injector;

import blacklistinfo.BlacklistPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class BlacklistPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;
    public final Provider<BlacklistPresenter> presenterProvider;

    public BlacklistPresenterFactory(PresenterModule presenterModule, Provider<BlacklistPresenter> presenterProvider) {
        this.presenterModule = presenterModule;
        this.presenterProvider = presenterProvider;
    }

    public static BlacklistPresenterFactory create(PresenterModule presenterModule, Provider<BlacklistPresenter> presenterProvider) {
        return new BlacklistPresenterFactory(presenterModule, presenterProvider);
    }

    public static BasePresenter2<?> provide(PresenterModule presenterModule, BlacklistPresenter blacklistPresenter) {
        return Preconditions2.checkProvidesReturn(presenterModule.provideBlacklistPresenter(blacklistPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // Each call resolves the presenter from presenterProvider again and re-enters the module,
        // so this factory holds no instance of its own.
        return BlacklistPresenterFactory.provide(this.presenterModule, this.presenterProvider.get());
    }
}
