/*
 * Produces the Navigator2 that ViewFactory wraps: get() reads the AppLinkStore, the
 * ViewStateWriter and the activity from its providers and passes them, with the module, to
 * module.provideActivityNavigator through the static provide, whose result goes through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;

import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity;

import viewstate.ViewStateWriter;

public final class PresenterFactory implements di.c_2<Navigator2> {
    public final MibeNixJalnoRiaModule module;

    /**
     * Supplies AppLinkStore; the component backs it with userComponent.getAppLinkStore().
     */
    public final dagger.internal.Provider<AppLinkStore> sessionProvider;

    /**
     * Supplies ViewStateWriter; the component backs it with userComponent.getViewStateWriter().
     */
    public final dagger.internal.Provider<ViewStateWriter> configProvider;

    /**
     * Supplies the MibeNixJalnoRiaActivity argument of provideActivityNavigator.
     */
    public final dagger.internal.Provider<MibeNixJalnoRiaActivity> activityProvider;

    public PresenterFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<AppLinkStore> sessionProvider, dagger.internal.Provider<ViewStateWriter> configProvider, dagger.internal.Provider<MibeNixJalnoRiaActivity> activityProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.activityProvider = activityProvider;
    }

    public static PresenterFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<AppLinkStore> sessionProvider, dagger.internal.Provider<ViewStateWriter> configProvider, dagger.internal.Provider<MibeNixJalnoRiaActivity> activityProvider) {
        return new PresenterFactory(module, sessionProvider, configProvider, activityProvider);
    }

    public static Navigator2 provide(MibeNixJalnoRiaModule module, AppLinkStore session, ViewStateWriter config, MibeNixJalnoRiaActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(session, config, activity));
    }

    @Override
    public Navigator2 get() {
        // Provider reads follow the parameter order of provideActivityNavigator: store, writer,
        // then activity.
        return provide(module, sessionProvider.get(), configProvider.get(), activityProvider.get());
    }
}
