/*
 * Turns four resolved dependencies into a LocationNavigator. get() resolves the providers and
 * forwards them, with the stored module, to the static provide. The IntentResultLauncher input is
 * the type JourneyActivityFactory builds. The resulting LocationNavigator is the type
 * JourneyViewModelFactory takes as its tenth dependency. No result is cached, so every get() calls
 * provideDravaTecNavigator again.
 */
package app.di.core;

import app.analytics.journey5.IntentResultLauncher;
import app.analytics.journey5.LocationNavigator;
import navigation.Navigator;
import app.state2.StateReader;
import viewstate.ViewStateSink;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the LocationNavigator that module.provideDravaTecNavigator builds from a navigator,
 * a view-state sink, an intent result launcher and a state reader.
 */
public final class QuaneVanFactory implements c_2<LocationNavigator> {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<ViewStateSink> viewStateSinkProvider;
    public final Provider<IntentResultLauncher> intentResultLauncherProvider;
    public final Provider<StateReader> stateReaderProvider;

    public final JourneyDependenciesModule module;

    /**
     * Stores the module and the four providers only. No provider is called during construction.
     */
    public QuaneVanFactory(JourneyDependenciesModule module, Provider<Navigator> navigatorProvider, Provider<ViewStateSink> viewStateSinkProvider, Provider<IntentResultLauncher> intentResultLauncherProvider, Provider<StateReader> stateReaderProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.viewStateSinkProvider = viewStateSinkProvider;
        this.intentResultLauncherProvider = intentResultLauncherProvider;
        this.stateReaderProvider = stateReaderProvider;
    }

    /**
     * Static alternative to the constructor, taking the providers in the same order.
     */
    public static QuaneVanFactory create(JourneyDependenciesModule module, Provider<Navigator> navigatorProvider, Provider<ViewStateSink> viewStateSinkProvider, Provider<IntentResultLauncher> intentResultLauncherProvider, Provider<StateReader> stateReaderProvider) {
        return new QuaneVanFactory(module, navigatorProvider, viewStateSinkProvider, intentResultLauncherProvider, stateReaderProvider);
    }

    /**
     * The arguments pass on in this order, and the result goes through Preconditions2.checkProvidesReturn.
     */
    public static LocationNavigator provide(JourneyDependenciesModule module, Navigator navigator, ViewStateSink viewStateSink, IntentResultLauncher intentResultLauncher, StateReader stateReader) {
        return Preconditions2.checkProvidesReturn(module.provideDravaTecNavigator(navigator, viewStateSink, intentResultLauncher, stateReader));
    }

    @Override
    public LocationNavigator get() {
        // Resolution runs left to right: navigator, sink, launcher, then state reader. If one
        // provider throws, those after it are not asked and provideDravaTecNavigator is not
        // called.
        return provide(this.module, this.navigatorProvider.get(), this.viewStateSinkProvider.get(), this.intentResultLauncherProvider.get(), this.stateReaderProvider.get());
    }
}
