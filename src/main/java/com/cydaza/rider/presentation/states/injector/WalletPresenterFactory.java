/*
 * Exposes an EstimationErrorPresenter as a BasePresenter2<?> via
 * PresenterModule.provideEstimationErrorPresenter, the same shape as the Command, Message and
 * Order presenter factories.
 */
package com.cydaza.rider.presentation.states.injector;

import app.estimation2.EstimationErrorPresenter;
import app.presentation.base.BasePresenter2;

public final class WalletPresenterFactory implements di.c_2<BasePresenter2<?>> {
    public final PresenterModule component;
    public final dagger.internal.Provider<EstimationErrorPresenter> estimationErrorPresenterProvider;

    public WalletPresenterFactory(PresenterModule presenterModule, dagger.internal.Provider<EstimationErrorPresenter> estimationErrorPresenterProvider) {
        this.component = presenterModule;
        this.estimationErrorPresenterProvider = estimationErrorPresenterProvider;
    }

    public static WalletPresenterFactory create(PresenterModule presenterModule, dagger.internal.Provider<EstimationErrorPresenter> estimationErrorPresenterProvider) {
        return new WalletPresenterFactory(presenterModule, estimationErrorPresenterProvider);
    }

    /**
     * Works from an already-built presenter without a factory. The module's result passes through
     * di.Preconditions2.checkProvidesReturn, and callers see only BasePresenter2<?>.
     */
    public static BasePresenter2<?> provideWalletPresenter(PresenterModule presenterModule, EstimationErrorPresenter estimationErrorPresenter) {
        return di.Preconditions2.checkProvidesReturn(presenterModule.provideEstimationErrorPresenter(estimationErrorPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // The provider is asked on every call and the module runs again, because no presenter is
        // cached.
        return provideWalletPresenter(this.component, this.estimationErrorPresenterProvider.get());
    }
}
