/*
 * Exposes a MainMenuPresenter as a BasePresenter2<?> on each get() call, by passing it to
 * PresenterModule.provideMainMenuPresenter and then through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import app.analytics3.MainMenuPresenter;
import app.presentation.base.BasePresenter2;

public final class OrderPresenterFactory implements di.c_2<BasePresenter2<?>> {
    public final PresenterModule component;
    public final dagger.internal.Provider<MainMenuPresenter> mainMenuPresenterProvider;

    public OrderPresenterFactory(PresenterModule presenterModule, dagger.internal.Provider<MainMenuPresenter> mainMenuPresenterProvider) {
        this.component = presenterModule;
        this.mainMenuPresenterProvider = mainMenuPresenterProvider;
    }

    public static OrderPresenterFactory create(PresenterModule presenterModule, dagger.internal.Provider<MainMenuPresenter> mainMenuPresenterProvider) {
        return new OrderPresenterFactory(presenterModule, mainMenuPresenterProvider);
    }

    /**
     * Static form for a caller that already holds the MainMenuPresenter. Callers receive only the
     * BasePresenter2<?> view of the result.
     */
    public static BasePresenter2<?> provideOrderPresenter(PresenterModule presenterModule, MainMenuPresenter mainMenuPresenter) {
        return di.Preconditions2.checkProvidesReturn(presenterModule.provideMainMenuPresenter(mainMenuPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // The provider is asked on every call, so whether presenters are shared depends on its
        // binding.
        return provideOrderPresenter(this.component, this.mainMenuPresenterProvider.get());
    }
}
