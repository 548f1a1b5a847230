/*
 * Turns a UserHelpSectionPresenter into the BasePresenter2<?> that
 * PresenterModule.provideUserHelpSectionPresenter returns. It follows the same
 * module-plus-provider pattern as the blacklist, checkout and other presenter factories here.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;
import app.userhelp.UserHelpSectionPresenter;

public final class UserHelpSectionPresenterFactory
implements c_2<BasePresenter2<?>> {
    public final PresenterModule presenterModule;
    /**
     * Supplies the concrete presenter; the caller of get() only sees the module's
     * BasePresenter2<?> result.
     */
    public final Provider<UserHelpSectionPresenter> presenterProvider;

    public UserHelpSectionPresenterFactory(PresenterModule presenterModule, Provider<UserHelpSectionPresenter> presenterProvider) {
        this.presenterModule = presenterModule;
        this.presenterProvider = presenterProvider;
    }

    public static UserHelpSectionPresenterFactory create(PresenterModule presenterModule, Provider<UserHelpSectionPresenter> presenterProvider) {
        return new UserHelpSectionPresenterFactory(presenterModule, presenterProvider);
    }

    public static BasePresenter2<?> provide(PresenterModule presenterModule, UserHelpSectionPresenter userHelpSectionPresenter) {
        return Preconditions2.checkProvidesReturn(presenterModule.provideUserHelpSectionPresenter(userHelpSectionPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // Resolves the presenter and calls the module again on each get(), keeping no instance.
        return UserHelpSectionPresenterFactory.provide(this.presenterModule, this.presenterProvider.get());
    }
}
