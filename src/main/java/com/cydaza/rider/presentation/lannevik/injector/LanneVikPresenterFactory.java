/*
 * Holds an activity module and four providers. On get() it reads the activity, StateWriter,
 * ViewStateSink and Navigator2 from them in that order and then calls the static providePresenter.
 * That method forwards the values to the module's provideLanneVikNavigator and passes the result
 * through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.presentation.navigation.Navigator2;
import app.solrador.LanneVikNavigator;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.lannevik.LanneVikActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateSink;

/**
 * Supplies the LanneVikNavigator that the module builds from the activity, a
 * StateWriter, a ViewStateSink and a Navigator2.
 */
public final class LanneVikPresenterFactory implements Factory<LanneVikNavigator> {

    public final LanneVikActivityModule module;
    public final Provider<LanneVikActivity> activityProvider;
    public final Provider<StateWriter> analyticsProvider;
    public final Provider<ViewStateSink> contextProvider;
    public final Provider<Navigator2> configProvider;

    public LanneVikPresenterFactory(LanneVikActivityModule module, Provider<LanneVikActivity> activityProvider, Provider<StateWriter> analyticsProvider, Provider<ViewStateSink> contextProvider, Provider<Navigator2> configProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static LanneVikPresenterFactory create(LanneVikActivityModule module, Provider<LanneVikActivity> activityProvider, Provider<StateWriter> analyticsProvider, Provider<ViewStateSink> contextProvider, Provider<Navigator2> configProvider) {
        return new LanneVikPresenterFactory(module, activityProvider, analyticsProvider, contextProvider, configProvider);
    }

    public static LanneVikNavigator providePresenter(LanneVikActivityModule module, LanneVikActivity activity, StateWriter analyticsTracker, ViewStateSink updater, Navigator2 factory) {
        // The module method takes a navigation.Navigator, so the Navigator2 instance passed in
        // must also be of that type. Otherwise the cast throws ClassCastException before the
        // module is called.
        return Preconditions.e(module.provideLanneVikNavigator(activity, analyticsTracker, updater, (navigation.Navigator) factory));
    }

    /**
     * The providers are read on every call, so each call may get different activity or state
     * objects if the providers return new ones.
     */
    @Override
    public LanneVikNavigator get() {
        return providePresenter(module, activityProvider.get(), analyticsProvider.get(), contextProvider.get(), configProvider.get());
    }
}
