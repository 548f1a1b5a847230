/*
 * Turns a Navigator2 into the OnboardingNavigator handed to the RalroLor ViewModel, using the
 * module's provideRalroLorRouter. Only the module and the Navigator2 provider are kept, so no
 * navigator is reused between get() calls.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import app.onboarding2.OnboardingNavigator;
import app.presentation.navigation.Navigator2;

/**
 * Builds the OnboardingNavigator through provideRalroLorRouter. Each get() asks
 * RouterFactory for a Navigator2, which queries the activity and two userComponent getters.
 */
public final class CoordinatorFactory implements di.c_2<OnboardingNavigator> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<Navigator2> routerProvider;

    public CoordinatorFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<Navigator2> provider2) {
        this.module = ralroLorModule;
        this.routerProvider = provider2;
    }

    public static CoordinatorFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<Navigator2> provider2) {
        return new CoordinatorFactory(ralroLorModule, provider2);
    }

    public static OnboardingNavigator provideCoordinator(RalroLorModule ralroLorModule, Navigator2 navigator2) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideRalroLorRouter(navigator2));
    }

    @Override
    public OnboardingNavigator get() {
        // The static provideCoordinator accepts a ready Navigator2 and skips RouterFactory. get()
        // is the path DaggerRalroLorActivityComponent wires up.
        return provideCoordinator(this.module, this.routerProvider.get());
    }
}
