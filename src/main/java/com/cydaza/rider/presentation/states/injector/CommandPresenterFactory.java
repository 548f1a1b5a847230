/*
 * Exposes a HirePresenter as a BasePresenter2<?> on each get() call, by passing the provided
 * presenter through PresenterModule.provideHirePresenter and then
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import app.hire.HirePresenter;
import app.presentation.base.BasePresenter2;

public final class CommandPresenterFactory implements di.c_2<BasePresenter2<?>> {
    public final dagger.internal.Provider<HirePresenter> hirePresenterProvider;
    public final PresenterModule component;

    public CommandPresenterFactory(PresenterModule presenterModule, dagger.internal.Provider<HirePresenter> hirePresenterProvider) {
        this.component = presenterModule;
        this.hirePresenterProvider = hirePresenterProvider;
    }

    public static CommandPresenterFactory create(PresenterModule presenterModule, dagger.internal.Provider<HirePresenter> hirePresenterProvider) {
        return new CommandPresenterFactory(presenterModule, hirePresenterProvider);
    }

    /**
     * Takes an already-built HirePresenter, so the conversion can run without a factory or a
     * provider. Afterwards, callers see only BasePresenter2<?>.
     */
    public static BasePresenter2<?> provideCommandPresenter(PresenterModule presenterModule, HirePresenter hirePresenter) {
        return di.Preconditions2.checkProvidesReturn(presenterModule.provideHirePresenter(hirePresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        return provideCommandPresenter(this.component, this.hirePresenterProvider.get());
    }
}
