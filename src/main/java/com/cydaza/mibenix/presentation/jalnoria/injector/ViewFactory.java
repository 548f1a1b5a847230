/*
 * Turns a Navigator2 into the ActivityNavigation the activity receives: get() reads the navigator
 * from presenterProvider and passes it to module.provideNavigator via the static provide, with the
 * result going through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import app.asset.sharing.ActivityNavigation;
import app.presentation.navigation.Navigator2;

public final class ViewFactory implements di.c_2<ActivityNavigation> {
    public final MibeNixJalnoRiaModule module;

    /**
     * Holds a Navigator2 from PresenterFactory, not a presenter.
     */
    public final dagger.internal.Provider<Navigator2> presenterProvider;

    public ViewFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<Navigator2> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ViewFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<Navigator2> presenterProvider) {
        return new ViewFactory(module, presenterProvider);
    }

    public static ActivityNavigation provide(MibeNixJalnoRiaModule module, Navigator2 presenter) {
        return di.Preconditions2.checkProvidesReturn(module.provideNavigator(presenter));
    }

    @Override
    public ActivityNavigation get() {
        // Each call reads the navigator anew; the component wraps this factory in
        // di.DoubleCheck.provider.
        return provide(module, presenterProvider.get());
    }
}
