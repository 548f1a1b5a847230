/*
 * Builds the Navigator2 that CoordinatorFactory turns into the OnboardingNavigator, by passing an
 * AppLinkStore, a ViewStateWriter and the RalroLorActivity to the module's
 * provideActivityNavigator. get() reads all three providers on each call and keeps none of the
 * results. In DaggerRalroLorActivityComponent, the first two are UserComponent getters and the
 * third is the provider made from the activity given to build().
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.ralrolor.RalroLorActivity;

import viewstate.ViewStateWriter;

public final class RouterFactory implements di.c_2<Navigator2> {
    public final dagger.internal.Provider<RalroLorActivity> activityProvider;
    public final RalroLorModule module;
    public final dagger.internal.Provider<AppLinkStore> navigatorProvider;
    /**
     * Holds the ViewStateWriter, the second value passed to provideActivityNavigator. The
     * AppLinkStore comes from navigatorProvider.
     */
    public final dagger.internal.Provider<ViewStateWriter> presenterProvider;

    public RouterFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<AppLinkStore> provider2, dagger.internal.Provider<ViewStateWriter> provider22, dagger.internal.Provider<RalroLorActivity> provider23) {
        this.module = ralroLorModule;
        this.navigatorProvider = provider2;
        this.presenterProvider = provider22;
        this.activityProvider = provider23;
    }

    public static RouterFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<AppLinkStore> provider2, dagger.internal.Provider<ViewStateWriter> provider22, dagger.internal.Provider<RalroLorActivity> provider23) {
        return new RouterFactory(ralroLorModule, provider2, provider22, provider23);
    }

    public static Navigator2 provideRouter(RalroLorModule ralroLorModule, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, RalroLorActivity ralroLorActivity) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideActivityNavigator(appLinkStore, viewStateWriter, ralroLorActivity));
    }

    @Override
    public Navigator2 get() {
        // Arguments are read in constructor order: AppLinkStore, then ViewStateWriter, then the
        // activity.
        return provideRouter(this.module, this.navigatorProvider.get(), this.presenterProvider.get(), this.activityProvider.get());
    }
}
