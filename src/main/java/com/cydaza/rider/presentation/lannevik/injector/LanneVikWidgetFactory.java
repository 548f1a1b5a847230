/*
 * Supplies a BasePresenter2 from the presenter module's provideCapturePresenter, which takes a
 * ViewStateLookup, LanneVikNavigator, IncodeSessionController and AnalyticsTracker. An instance
 * keeps the module and one provider per dependency. Its get() reads them in that order and calls
 * the static provideWidget, which passes the module's result through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import analytics2.AnalyticsTracker;
import app.presentation.base.BasePresenter2;
import app.selfie.verification.IncodeSessionController;
import app.solrador.LanneVikNavigator;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateLookup;

public final class LanneVikWidgetFactory implements Factory<BasePresenter2<?>> {

    public final LanneVikPresenterModule module;
    public final Provider<ViewStateLookup> stateProvider;
    public final Provider<LanneVikNavigator> presenterProvider;
    public final Provider<IncodeSessionController> navigatorProvider;
    public final Provider<AnalyticsTracker> userProvider;

    /**
     * The constructor only stores the providers; nothing is read until get() runs.
     */
    public LanneVikWidgetFactory(LanneVikPresenterModule module, Provider<ViewStateLookup> stateProvider, Provider<LanneVikNavigator> presenterProvider, Provider<IncodeSessionController> navigatorProvider, Provider<AnalyticsTracker> userProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.userProvider = userProvider;
    }

    public static LanneVikWidgetFactory create(LanneVikPresenterModule module, Provider<ViewStateLookup> stateProvider, Provider<LanneVikNavigator> presenterProvider, Provider<IncodeSessionController> navigatorProvider, Provider<AnalyticsTracker> userProvider) {
        return new LanneVikWidgetFactory(module, stateProvider, presenterProvider, navigatorProvider, userProvider);
    }

    /**
     * Callable without an instance once the four values are at hand. Each call asks the module for
     * a presenter again.
     */
    public static BasePresenter2<?> provideWidget(LanneVikPresenterModule module, ViewStateLookup stateLookup, LanneVikNavigator presenter, IncodeSessionController navigator, AnalyticsTracker userTracker) {
        return Preconditions.e(module.provideCapturePresenter(stateLookup, presenter, navigator, userTracker));
    }

    /**
     * Reads every provider on each call, so a change in what a provider returns shows up in the
     * next presenter built.
     */
    @Override
    public BasePresenter2<?> get() {
        return provideWidget(module, stateProvider.get(), presenterProvider.get(), navigatorProvider.get(), userProvider.get());
    }
}
