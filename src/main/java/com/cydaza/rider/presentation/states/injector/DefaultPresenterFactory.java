/*
 * Supplies a BasePresenter2<?> taken from PresenterModule.providePhonePrefixSelectorPresenter.
 * This is the same result type as the other presenter factories in this package.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import app.presentation.base.BasePresenter2;

/**
 * Unlike the other presenter factories here, this one needs no input presenter:
 * providePhonePrefixSelectorPresenter takes nothing beyond the module.
 */
public final class DefaultPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;

    public DefaultPresenterFactory(PresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static DefaultPresenterFactory create(PresenterModule presenterModule) {
        return new DefaultPresenterFactory(presenterModule);
    }

    public static BasePresenter2<?> provide(PresenterModule presenterModule) {
        return Preconditions2.checkProvidesReturn(presenterModule.providePhonePrefixSelectorPresenter());
    }

    @Override
    public BasePresenter2<?> get() {
        // Every get() calls the module method again. A null presenterModule shows up here as a
        // NullPointerException.
        return DefaultPresenterFactory.provide(this.presenterModule);
    }
}
