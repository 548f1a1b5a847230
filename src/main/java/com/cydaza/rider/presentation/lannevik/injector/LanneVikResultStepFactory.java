/*
 * Stores a presenter module and four providers. Its get() reads the ViewStateLookup,
 * LanneVikNavigator, IncodeSessionController and AnalyticsTracker from them in that order and
 * passes them to the static provideResultStep. That method calls the module's
 * provideResultPresenter and sends the result through Preconditions.e.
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

/**
 * Supplies the BasePresenter2 built by the module's provideResultPresenter. It takes the same four
 * dependencies as LanneVikWidgetFactory, so the two differ only in which module method
 * they call.
 */
public final class LanneVikResultStepFactory implements Factory<BasePresenter2<?>> {

    public final LanneVikPresenterModule module;
    public final Provider<ViewStateLookup> stateProvider;
    public final Provider<LanneVikNavigator> presenterProvider;
    /**
     * Its IncodeSessionController type matches what LanneVikNavigatorFactory supplies.
     */
    public final Provider<IncodeSessionController> navigatorProvider;
    public final Provider<AnalyticsTracker> userProvider;

    public LanneVikResultStepFactory(LanneVikPresenterModule module, Provider<ViewStateLookup> stateProvider, Provider<LanneVikNavigator> presenterProvider, Provider<IncodeSessionController> navigatorProvider, Provider<AnalyticsTracker> userProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.userProvider = userProvider;
    }

    /**
     * Only stores its arguments, so making the factory does no work on the dependencies; no
     * provider is read until get() runs.
     */
    public static LanneVikResultStepFactory create(LanneVikPresenterModule module, Provider<ViewStateLookup> stateProvider, Provider<LanneVikNavigator> presenterProvider, Provider<IncodeSessionController> navigatorProvider, Provider<AnalyticsTracker> userProvider) {
        return new LanneVikResultStepFactory(module, stateProvider, presenterProvider, navigatorProvider, userProvider);
    }

    /**
     * Callable without an instance once the four values are at hand. Each call asks the module for
     * a presenter again.
     */
    public static BasePresenter2<?> provideResultStep(LanneVikPresenterModule module, ViewStateLookup stateLookup, LanneVikNavigator presenter, IncodeSessionController navigator, AnalyticsTracker userTracker) {
        return Preconditions.e(module.provideResultPresenter(stateLookup, presenter, navigator, userTracker));
    }

    @Override
    public BasePresenter2<?> get() {
        return provideResultStep(module, stateProvider.get(), presenterProvider.get(), navigatorProvider.get(), userProvider.get());
    }
}
